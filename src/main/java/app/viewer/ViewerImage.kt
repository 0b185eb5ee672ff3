package app.viewer

/** A decoded image that the image cache holds; its byte count is its cost in the cache. */
interface ViewerImage {
    /** Memory that the image takes, in bytes. */
    fun byteCount(): Long
}
