package app.ui.state

import app.headers.ApiError

/** Failed load result carrying its error. */
data class FailureResult(
    public val error: ApiError,
) : LoadState() {
    /**
     * Prints the same "Error(...)" prefix as ErrorState, so the text alone doesn't tell them
     * apart.
     */
    override fun toString(): String = "Error(error=$error)"
}
