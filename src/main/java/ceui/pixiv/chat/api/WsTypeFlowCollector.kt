package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only chat events; anything else on the gateway's flow is dropped. */
class WsTypeFlowCollector(
    private val downstream: FlowCollector<ChatEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatEvent) {
            downstream.emit(value)
        }
    }
}
