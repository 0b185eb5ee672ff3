package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.FlowCollector

class RoomFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val room: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be message frames; anything else throws on this cast instead of being
        // skipped.
        val messageFrame = value as ChatEvent.Msg
        val frameRoom = messageFrame.room
        if (frameRoom == room) {
            downstream.emit(value)
        }
    }

}
