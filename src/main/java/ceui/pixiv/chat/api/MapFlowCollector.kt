package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.flow.FlowCollector

/** Maps each raw gateway frame to the event that it carries ([ChatFrames.parse]). */
class MapFlowCollector(
    private val downstream: FlowCollector<ChatEvent>,
) : FlowCollector<ReadyEvent> {
    override suspend fun emit(value: ReadyEvent) {
        downstream.emit(ChatFrames.parse(value.payload))
    }
}
