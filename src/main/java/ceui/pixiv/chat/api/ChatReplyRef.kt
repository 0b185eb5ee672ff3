package ceui.pixiv.chat.api

/** Quoted preview of the message a new send is replying to. */
data class ChatReplyRef(
    val uid: Long,
    val clientMsgId: String,
    val displayName: String?,
    val text: String?,
)
