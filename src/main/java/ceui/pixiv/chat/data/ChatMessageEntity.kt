package ceui.pixiv.chat.data

/**
 * One row of `chat_messages`: a message of a chat room, keyed by [localKey] (the client message
 * id for messages that have one). The reply columns quote the message it answers, if any.
 */
data class ChatMessageEntity(
    val localKey: String,
    val serverId: Long?,
    val clientMsgId: String?,
    val uid: Long,
    val room: String,
    val displayName: String?,
    val text: String?,
    val illustId: Long?,
    val ts: Long,
    val state: DeliveryStatus,
    val replyToUid: Long?,
    val replyToCmid: String?,
    val replyToDisplayName: String?,
    val replyToText: String?,
)
