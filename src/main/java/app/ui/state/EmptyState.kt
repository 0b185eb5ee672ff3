package app.ui.state

/** List or screen with no items. */
data class EmptyState(
    public val message: String =
        "",
) : UiState() {
    /**
     * Prints "Empty", not the class name.
     */
    override fun toString(): String = "Empty(message=$message)"
}
