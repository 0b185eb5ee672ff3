package tagedit

/** The way out of a failed load that the status area offers: load again, or sign in on the web. */
enum class TagEditAction {
    Retry,
    ConfirmLogin,
}
