package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.FlowCollector

/** Maps each `GlobalSendState` to its `enabled` flag. */
class BooleanMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<ChatEvent.GlobalSendState> {
    override suspend fun emit(value: ChatEvent.GlobalSendState) {
        // Only the enabled flag passes; repeated equal values are still forwarded.
        downstream.emit(value.enabled)
    }
}
