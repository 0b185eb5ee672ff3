package comment

/** The composer's state after a send: its [mode] and a [status] code (2: sent). */
data class CommentState(val mode: CommentMode, val status: Int)
