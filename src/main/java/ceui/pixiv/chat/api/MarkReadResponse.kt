package ceui.pixiv.chat.api

/**
 * Reply to a mark-read request, naming the room and its last-read message id.
 */
data class MarkReadResponse(
    val ok: Boolean,
    val room: String,
    val last_read_message_id: Long,
)
