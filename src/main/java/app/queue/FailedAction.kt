/*
 * Outcome reporting that a pending action failed, with its reason, optional cause and the
 * supersededByPending flag.
 */
package app.queue

data class FailedAction(
    val action: PendingAction,
    val reason: String,
    val cause: Throwable?,
    val supersededByPending: Boolean
) : ActionOutcome {
    override fun toString(): String =
        "Failed(action=$action, reason=$reason, cause=$cause, supersededByPending=$supersededByPending)"
}
