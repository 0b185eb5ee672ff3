package ceui.pixiv.actions

import app.internal.helpers.MultiTypeHolder
import app.queue.ActionOutcome
import app.queue.ActionQueue
import app.queue.FailedAction

/**
 * Handles outcomes of the telemetry queue: an action that failed permanently
 * is deleted, any other failure prunes the queue. Errors while doing so are
 * only logged.
 */
internal class TelemetryFailureHandler(
    private val outbox: ActionQueue
) {
    suspend fun handleTelemetry(outcome: ActionOutcome) {
        if (outcome !is FailedAction) return
        timber.log.Timber.tag("Nana7miTelemetry")
        MultiTypeHolder.logOutput(outcome.action.type, outcome.reason)
        runCatching {
            // Deletion depends on this exact message prefix; any other wording falls through to
            // pruning.
            if (outcome.reason.startsWith("permanent telemetry failure: ")) {
                outbox.store.delete(outcome.action.id)
                timber.log.Timber.tag("Nana7miTelemetry")
                MultiTypeHolder.logNotice(outcome.action.type)
                // runCatching is inline, so this returns from handleTelemetry and skips pruning.
                return
            }
            val dropped = outbox.prune(200)
            if (dropped > 0) {
                timber.log.Timber.tag("Nana7miTelemetry")
                MultiTypeHolder.logNotice(dropped)
            }
        }.onFailure {
            timber.log.Timber.tag("Nana7miTelemetry")
            MultiTypeHolder.logOutput(it)
        }
    }

    /** Wakes the queue whenever [available] turns true. */
    fun handleAvailability(available: Boolean) {
        if (available) {
            outbox.wakeSignal.trySend(Unit)
        }
    }
}
