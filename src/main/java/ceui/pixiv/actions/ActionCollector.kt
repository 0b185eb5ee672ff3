package ceui.pixiv.actions

import app.queue.ActionQueue
import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow into the action queue; kind 1: the network's online state (a Boolean): back online, the due actions run. */
class ActionCollector(private val state: ActionQueue, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> if (value as Boolean) flushPixivActionQueue(state)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
