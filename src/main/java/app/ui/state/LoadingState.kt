package app.ui.state

/** Loading in progress, with its reason. */
data class LoadingState(
    public val reason: LoadTrigger,
) : UiState() {
    /**
     * Prints "Loading", not the class name.
     */
    override fun toString(): String = "Loading(reason=$reason)"
}
