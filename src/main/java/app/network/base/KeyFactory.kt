package app.network.base

/** Gives a [FeedItem]'s identity among the rows of a list. */
fun interface KeyFactory {
    fun keyOf(item: FeedItem): Any?
}
