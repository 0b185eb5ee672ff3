package app.chat.flow

import ceui.pixiv.chat.api.ChatEvent
import ceui.pixiv.chat.api.toMessage
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0: each message that arrives in the room goes into [owner]'s store. */
class ChatEventCollector(
    private val kind: Int,
    private val owner: FeedItem,
) : FlowCollector<ChatEvent.Msg> {
    override suspend fun emit(value: ChatEvent.Msg) {
        value.toMessage()?.let { owner.store.upsert(listOf(it)) }
    }
}
