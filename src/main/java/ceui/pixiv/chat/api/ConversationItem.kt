package ceui.pixiv.chat.api

/** Chat conversation list row. */
data class ConversationItem(
    val room_id: String,
    val kind: String,
    val peer_uid: Long?,
    val peer_display_name: String?,
    val last_message: ChatUnit?,
    val unread_count: Int?,
    val last_read_message_id: Long?,
    val muted: Boolean,
    val pinned: Boolean,
)
