package app.network.base

/**
 * A list that loads page by page: [load] fetches the page that a key names (null for the first)
 * and gives the key of the next one in its [ApiResult].
 */
interface PagingSource {
    /** The key to start from on a refresh; null starts at the first page. */
    suspend fun refresh(): String?

    /** Loads the page that [nextPageUrl] names, or the first page when it is null. */
    suspend fun load(nextPageUrl: String?): ApiResult<List<Any>>

    /** Whether a page after the last loaded one may be asked for. */
    fun canLoadMore(): Boolean

    /** How the loaded pages are laid out. */
    fun mode(): LoadMode
}
