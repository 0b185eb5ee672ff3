package feed

import events.FeedCallback

/** Loads a feed page by page and keeps every item loaded so far. */
class FeedLoader {

    /** The items of every page loaded so far, in order. */
    val items: MutableList<Any?> = ArrayList()

    /** True while a page is being fetched. */
    var loading: Boolean = false

    companion object {
        /** Ends a page load: appends the page to [loader]'s items and hands the page to [callback]. */
        @JvmStatic
        fun onLoaded(callback: FeedCallback, loader: FeedLoader, page: List<*>) {
            loader.loading = false
            loader.items.addAll(page)
            callback.onFeedLoaded(page)
        }
    }
}
