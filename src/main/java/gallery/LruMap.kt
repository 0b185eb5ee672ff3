package gallery

/**
 * A map that keeps at most [maxSize] entries and drops the eldest when one more is put; with
 * [accessOrder] a read makes an entry the youngest (least recently used goes first).
 */
class LruMap<K, V>(
    loadFactor: Float,
    initialCapacity: Int,
    val maxSize: Int,
    accessOrder: Boolean,
) : LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
