/*
 * Outcome reporting that a pending action completed successfully.
 */
package app.queue

data class SucceededAction(val action: PendingAction) : ActionOutcome {
    override fun toString(): String = "Succeeded(action=$action)"
}
