package ceui.pixiv.actions

import app.queue.FailedAction
import app.queue.SucceededAction

/** Told on the main thread how each action of the outbox ended. */
interface ActionOutcomeHandler {
    fun onActionSucceeded(outcome: SucceededAction)

    fun onActionFailed(outcome: FailedAction)
}
