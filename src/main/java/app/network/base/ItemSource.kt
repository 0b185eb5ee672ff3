package app.network.base

/** A list's items loaded page by page: a page by its cursor, a refresh, and the load's state. */
interface ItemSource {
    /** The page that [cursor] names (the first when null). */
    suspend fun load(cursor: Any?): Any?

    /** Whether a page after the loaded ones may be asked for. */
    fun hasMore(): Boolean

    /** Loads the list again from its start. */
    suspend fun refresh(): Any?

    fun getLoadState(): LoadState
}
