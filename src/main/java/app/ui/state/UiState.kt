package app.ui.state

/** State of a screen or list as its UI shows it: loading, empty or failed. */
abstract class UiState
