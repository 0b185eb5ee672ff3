package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * One room's view of a [ChatStream]: the room's messages, and the typing events of the same room
 * from the stream's shared typing flow.
 */
class RoomChatStream(
    val roomMessagesFlow: Flow<ChatEvent.Msg>,
    private val stream: ChatStream,
) {
    /** Typing events of the room that [room] names. */
    fun typing(room: String): Flow<ChatEvent.Typing> = stream.typingFrames.filter { it.room == room }
}
