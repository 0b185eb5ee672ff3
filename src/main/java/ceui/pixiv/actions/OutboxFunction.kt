package ceui.pixiv.actions

import app.network.response.Account
import app.queue.ActionQueue

// Kind 0 keeps operations that may still be retried; any other kind signals the queue's flow.
internal class OutboxFunction(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val outbox = captured as Outbox
                val operation = arg as PersistedOperation
                // An operation may be retried only while it has fewer than 5 attempts and no
                // outbox entry exists under the same uid and type key.
                return operation.attempts < 5 && Outbox.key(operation.uid, operation.type) !in outbox.keys
            }
            else -> {
                val queue = captured as ActionQueue
                val account = arg as Account
                // trySend does not suspend, so signalling the queue never blocks the caller.
                queue.wakeSignal.trySend(Unit)
                return Unit
            }
        }
    }
}
