package app.network.base

/**
 * One row of a paged feed list ([FeedAdapter]). Rows are the same row across updates when their
 * classes and [key] agree, and unchanged when they are equal.
 */
interface FeedItem {
    /** The row's identity among the rows of its class. */
    fun key(): Any
}
