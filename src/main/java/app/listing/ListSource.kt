package app.listing

import app.network.base.FeedItem
import app.network.base.ProfileCell

/**
 * The rows of a paged list fetched from the server: [loader] fetches the page of a key (the
 * response's next URL, null for the first page), [callbacks] read the response's items and next
 * URL, and [toRow] turns each item into its row. While [enabled] does not give true, pages load
 * empty.
 */
class ListSource<R : Any>(
    private val responseClass: Class<R>,
    private val loader: Loader,
    private val firstKey: String?,
    private val callbacks: Callbacks,
    private val enabled: () -> Any?,
    private val toRow: (Any?) -> Any?,
) : ProfileCell<String> {

    /** Fetches the response of one page. */
    fun interface Loader {
        suspend fun load(key: String?): Any?
    }

    /** Reads a page's response. */
    interface Callbacks {
        /** The items of the page, in order. */
        fun items(response: Any): List<*>

        /** The key of the next page, null on the last page. */
        fun nextKey(response: Any): String?
    }

    /** The key of the page after the last one loaded; null once the end is reached. */
    @Volatile
    var nextKey: String? = null
        private set

    override suspend fun loadData(page: Int, param: String?): List<FeedItem> {
        if (enabled() != true) {
            return emptyList()
        }
        val response = responseClass.cast(loader.load(param ?: firstKey)) ?: return emptyList()
        nextKey = callbacks.nextKey(response)
        return callbacks.items(response).mapNotNull { toRow(it) as? FeedItem }
    }

    override fun nextParam(): String? = nextKey
}
