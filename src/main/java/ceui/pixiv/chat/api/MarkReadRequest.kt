package ceui.pixiv.chat.api

/** Marks a conversation read up to [last_read_message_id] for [uid]; [ts] is the signed time. */
data class MarkReadRequest(
    val uid: Long,
    val ts: String,
    val last_read_message_id: Long,
)
