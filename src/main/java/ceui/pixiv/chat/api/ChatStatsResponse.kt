package ceui.pixiv.chat.api

/** Statistics of a chat room. */
data class ChatStatsResponse(
    val room: String,
    val online: Int,
    val total_connections: Int?,
    val total_messages: Long,
)
