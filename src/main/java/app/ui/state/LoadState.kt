package app.ui.state

/** Outcome of a paged load, as the list adapter's footer shows it. */
abstract class LoadState {
    /** Nothing is loading. */
    object Idle : LoadState()

    /** A page is loading. */
    object Loading : LoadState()

    companion object {
        /** The footer state for a screen's [UiState]: loading, failed, or nothing to show. */
        @JvmStatic
        fun of(state: UiState?): LoadState = when (state) {
            is LoadingState -> Loading
            is ErrorState -> FailureResult(state.error)
            else -> Idle
        }
    }
}
