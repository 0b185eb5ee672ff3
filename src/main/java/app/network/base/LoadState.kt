package app.network.base

/** Progress of one kind of list load (refresh or append), as the list UI observes it. */
sealed interface LoadState

/** Nothing loading and no error. */
data object Idle : LoadState

/** A load is running. */
data object Loading : LoadState
