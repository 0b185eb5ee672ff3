package events

/** Told the items of each page that a feed loads. */
fun interface FeedCallback {
    fun onFeedLoaded(items: List<*>)
}
