package app.chat.flow

import app.chat.ChatFragment
import app.chat.ChatViewModel as FeedItem
import app.ui.state.LoadTrigger
import ceui.pixiv.chat.api.ShaftChatGateway
import ceui.pixiv.chat.api.toMessage
import app.ui.state.LoadingState

class ChatSessionLambda(
    private val owner: FeedItem,
    private val kind: Int,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                owner.loadHistory(null, ChatFragment.PAGE_SIZE)
            }

            1 -> {
                // The retry state is published before reload() runs, so observers see it for the
                // whole reload.
                owner.loadState.value = LoadingState(LoadTrigger.Retry)
                owner.loadHistory(null, ChatFragment.PAGE_SIZE)
            }

            else -> {
                val call = ShaftChatGateway.stream.observeRoom(owner.room).roomMessagesFlow
                call.collect { msg -> msg.toMessage()?.let { owner.store.upsert(listOf(it)) } }
            }
        }
    }
}
