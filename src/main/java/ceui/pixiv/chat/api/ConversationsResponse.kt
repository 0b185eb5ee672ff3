package ceui.pixiv.chat.api

/** One page of the user's conversations; next_cursor is null on the last page. */
data class ConversationsResponse(
    val items: List<ConversationItem>,
    val next_cursor: String?,
)
