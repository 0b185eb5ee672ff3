package ceui.pixiv.db

/**
 * One row of `feed_cache_table`: a feed's first page kept as JSON under [cacheKey], with the
 * cursor of the next page and when it was saved. [schemaVersion] tells whether the payload's
 * shape is still the one the app reads.
 */
data class FeedCacheEntry(
    val cacheKey: String?,
    val schemaVersion: Int,
    val payloadJson: String?,
    val nextCursor: String?,
    val savedAt: Long,
)
