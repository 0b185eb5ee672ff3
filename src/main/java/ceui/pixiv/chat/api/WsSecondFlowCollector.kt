/*
 * Anything else, null included, is dropped. Each message event reaches downstream in order, and
 * this collector suspends until downstream accepts it.
 */
package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only message events. */
class WsSecondFlowCollector(
    private val downstream: FlowCollector<ChatEvent.Msg>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatEvent.Msg) {
            downstream.emit(value)
        }
    }
}
