package ceui.pixiv.chat.api

/** One page of a room's messages, newest first; next_before is null on the last page. */
data class ChatHistoryResponse(
    val room: String,
    val items: List<ChatUnit>,
    val next_before: Long?,
)
