package ceui.pixiv.actions

import app.queue.ActionQueue

/** Retries the plaza replies that the outbox holds as failed. */
class PlazaReplyElement {
    /** Wakes [queue] so that its waiting actions run again now; [reason] is logged. */
    fun retryAllFailed(queue: ActionQueue, reason: String) {
        timber.log.Timber.tag("PixivActionQueue").d("retry all: %s", reason)
        queue.wakeSignal.trySend(Unit)
    }
}
