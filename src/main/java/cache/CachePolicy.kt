package cache

/** Whether a cache of the image loader is read from and written to for a request. */
enum class CachePolicy(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false),
}
