package app.queue

/**
 * What became of one queued action after a run: it succeeded, failed for good, or waits for a
 * retry.
 */
interface ActionOutcome
