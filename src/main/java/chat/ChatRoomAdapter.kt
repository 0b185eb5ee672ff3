package chat

/** The rows of the chat room list; a tap on a row calls [onOpen] with its entry. */
class ChatRoomAdapter(@JvmField val onOpen: (Entry) -> Unit)
