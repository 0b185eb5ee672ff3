package app.borrow

/** The kinds of call that a borrowed account may make, each with how often it may be renewed and retried. */
enum class EphemeralFullMetadataPolicy(val retries: Int) {
    SEARCH(1),
}
