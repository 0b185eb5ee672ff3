/*
 * Streams the owner's events through MappedFlow into StopSignalLambda.
 */
package app.chat.flow

import ceui.pixiv.chat.api.ChatEvent
import kotlinx.coroutines.flow.collectLatest

class CollectChatLambda(
    private val owner: FeedItem,
) {
    suspend fun invoke() {
        val mapped = MappedFlow(owner.events, 0, owner)
        // collectLatest cancels a still-running handler when a newer event arrives, which cuts its
        // five-second wait short.
        mapped.collectLatest { event ->
            StopSignalLambda(owner).invoke(event as ChatEvent.Typing)
        }
    }
}
