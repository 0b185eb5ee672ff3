package chat

/**
 * One row of the chat room list: the global room or a one-on-one room, with its unread count and
 * its last message ([preview], as app.chat.MessagePreviews formats it).
 */
data class Entry(
    val kind: Kind,
    val roomId: String,
    val peerUid: Long? = null,
    val title: String = "",
    val unreadCount: Int = 0,
    val preview: app.chat.TaskGroup? = null,
) {
    enum class Kind { Global, Direct }
}
