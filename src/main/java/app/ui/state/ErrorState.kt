package app.ui.state

import app.headers.ApiError

/** Failed state carrying its error. */
data class ErrorState(
    public val error: ApiError,
) : UiState() {
    /**
     * Prints "Error", not the class name.
     */
    override fun toString(): String = "Error(error=$error)"
}
