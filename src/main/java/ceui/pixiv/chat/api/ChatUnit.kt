package ceui.pixiv.chat.api

/**
 * A chat message as the HTTP API lists it (history pages, a conversation's last message): its
 * server id, room, sender, the client's id for it, its text or shared artwork, time and the message
 * it replies to.
 */
data class ChatUnit(
    val id: Long,
    val room: String,
    val uid: Long,
    val display_name: String?,
    val client_msg_id: String?,
    val text: String?,
    val illust_id: Long?,
    val ts: Long,
    val reply_to: ChatReplyRef?,
)
