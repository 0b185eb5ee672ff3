package listing

/**
 * What a listing screen loads: responses of [responseClass] from [source], turned into items by
 * [mapper], loaded as [strategy] says; [callback] handles the items' clicks.
 */
class ListingConfig(
    @JvmField val responseClass: Class<*>,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val mapper: Any?,
    @JvmField val strategy: ListingStrategy,
    @JvmField val callback: Any?,
)
