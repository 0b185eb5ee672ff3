package cache

/** The image loader's memory cache of decoded images. */
interface RequestQueue {
    /** Drops every image that the cache holds. */
    fun clear()
}
