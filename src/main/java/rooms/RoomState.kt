package rooms

/** The chat room list's rows. */
data class RoomState(val entries: List<Any?> = emptyList())
