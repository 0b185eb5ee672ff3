package app.cache

/** A cache that keeps at most [maxSize] entries, dropping the least recently used. */
open class BoundedCache(@JvmField val maxSize: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize

    /** The value of a key that the cache does not hold, kept once made; null (the default): none. */
    open fun loadValue(str: Any?): Any? = null

    override fun get(key: Any?): Any? = super.get(key) ?: loadValue(key)?.also { put(key, it) }
}
