package ceui.pixiv.actions

import actionstate.ActionState
import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow into the action pipeline's state; kind 1: the network's online state (a Boolean). */
class ActionCollector(private val state: ActionState, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> state.online.value = value as Boolean
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
