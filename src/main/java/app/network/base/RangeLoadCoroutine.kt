package app.network.base

/** Told by a [FeedAdapter] when a row near the end of the list is bound, to load the next page. */
fun interface RangeLoadCoroutine {
    /** Called on every bind near the end: must tolerate repeated calls. */
    fun onLoadMore()
}
