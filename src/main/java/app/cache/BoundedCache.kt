package app.cache

/** A cache that keeps at most [maxSize] entries, dropping the least recently used. */
class BoundedCache(@JvmField val maxSize: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}
