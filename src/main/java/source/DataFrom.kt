package source

/** Where an image's data came from. */
enum class DataFrom {
    /** The device: a file, a content uri or an asset. */
    LOCAL,

    /** The network. */
    NETWORK,

    /** The loader's memory cache. */
    MEMORY_CACHE,
}
