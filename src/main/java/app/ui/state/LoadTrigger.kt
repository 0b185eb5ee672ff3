package app.ui.state

/** What started a load that is in progress. */
enum class LoadTrigger {
    /** The user asked to load again after a failure. */
    Retry,
}
