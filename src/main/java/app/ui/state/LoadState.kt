package app.ui.state

/** Outcome of a paged load, as the list adapter's footer shows it. */
abstract class LoadState
