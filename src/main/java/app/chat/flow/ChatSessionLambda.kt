/*
 * Runs one session action on its FeedItem: kind 0 loads initially, kind 1 retries, and any other
 * kind subscribes to the room's chat events.
 */
package app.chat.flow

import app.ui.state.LoadTrigger
import app.ui.state.LoadingState

class ChatSessionLambda(
    private val owner: FeedItem,
    private val kind: Int,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                owner.loadInitial()
            }

            1 -> {
                // The Retry state is set before reload is called, so observers see it first.
                owner.loadState.value = LoadingState(LoadTrigger.Retry)
                owner.reload()
            }

            else -> {
                val call = owner.chatClient.subscribe(owner.room)
                call.collect(ChatEventCollector(0, owner))
            }
        }
    }
}
