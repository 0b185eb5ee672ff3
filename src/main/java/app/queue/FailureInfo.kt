package app.queue

/** The outcome of a queued action that did not succeed: a [RetryDecision] or a [FailDecision]. */
sealed interface FailureInfo
