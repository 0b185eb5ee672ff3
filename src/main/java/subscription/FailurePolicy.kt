package subscription

/** What a subscription does when its handler fails: go on with the next value, or stop. */
enum class FailurePolicy {
    Continue,
    Stop,
}
