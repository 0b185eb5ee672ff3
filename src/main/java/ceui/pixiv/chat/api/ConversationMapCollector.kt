package ceui.pixiv.chat.api

import ceui.pixiv.chat.data.ChatMessageEntity as ServerMessage
import kotlinx.coroutines.flow.FlowCollector

/** Maps `MessageEvent` → `ServerMessage`. Drops events that don't
 *  convert to a message. */
class ConversationMapCollector(
    private val downstream: FlowCollector<ServerMessage>,
    private val stream: ChatStream,
) : FlowCollector<ChatEvent.Msg> {
    override suspend fun emit(value: ChatEvent.Msg) {
        // Events whose toMessage() returns null are skipped, so downstream receives nothing for
        // them.
        value.toMessage()?.let { downstream.emit(it) }
    }
}
