package app.network.base

/** Progress of one kind of list load (refresh or append), as the list UI observes it. */
sealed interface LoadState {
    companion object {
        /** Ready for a load: nothing loading and no error ([Idle]). */
        @JvmField
        val READY: LoadState = Idle
    }
}

/** Nothing loading and no error. */
data object Idle : LoadState

/** A load is running. */
data object Loading : LoadState
