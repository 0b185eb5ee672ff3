package app.network.base

/**
 * What a list screen shows: its rows, the state of the refresh and of the page append, and
 * counters that change when the list's structure changes.
 */
data class FeedUiState(
    val items: List<FeedItem>,
    val refresh: LoadState,
    val append: LoadState,
    /** No next page. */
    val endReached: Boolean,
    /** Page loads stop after a failure until a new next-page parameter is set. */
    val appendPaused: Boolean,
    /** The first refresh has finished. */
    val hasLoadedOnce: Boolean,
    /** A load that replaces the rows is running. */
    val isLoading: Boolean,
    /** Grows each time rows are added, removed or reordered. */
    val structureVersion: Int,
    /** Grows each time the rows are replaced by a refresh. */
    val generation: Int,
)
