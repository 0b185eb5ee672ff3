package app.queue

/**
 * Carries out the queued actions of one type: answers null when [action] was done, a
 * [FailureInfo] (retry or fail) when it was not, or [Ignored] when there was nothing to do.
 */
interface ActionHandler {
    suspend fun handle(action: PendingAction): Any?
}
