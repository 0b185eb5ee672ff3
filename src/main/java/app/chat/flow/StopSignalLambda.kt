/*
 * Sets the owner's typing indicator from one typing event.
 */
package app.chat.flow

import ceui.pixiv.chat.api.ChatEvent
import kotlinx.coroutines.delay

class StopSignalLambda(
    private val owner: FeedItem,
) {
    suspend fun invoke(event: ChatEvent.Typing) {
        val state = owner.typingState
        val idle = TypingState.IDLE
        // Only the exact string "stop" clears the indicator at once; any other state shows the
        // sender.
        if (event.state == "stop") {
            state.value = idle
        } else {
            state.value = TypingState(event.displayName, true)
            // Keeps the indicator for five seconds, then clears it.
            delay(5000L)
            // Skipped if the coroutine is cancelled during the delay.
            state.value = idle
        }
    }
}
