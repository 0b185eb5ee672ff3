package app.chat.flow

/** Who is typing in a chat room: [user]'s display name, and whether the indicator shows. */
data class TypingState(val user: String?, val typing: Boolean) {
    companion object {
        /** Nobody typing. */
        @JvmField
        val IDLE = TypingState(null, false)
    }
}
