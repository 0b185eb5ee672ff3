/*
 * Outcome reporting that an action will be retried at retryAtMs, with the failure cause.
 */
package app.queue

data class RetryingAction(
    val action: PendingAction,
    val retryAtMs: Long,
    val cause: Throwable?
) : ActionOutcome {
    override fun toString(): String = "Retrying(action=$action, retryAtMs=$retryAtMs, cause=$cause)"
}
