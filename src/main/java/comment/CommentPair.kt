package comment

/** A comment target: [id] of the comment replied to (0 or less: the work itself) and the composer's [mode]. */
data class CommentPair(val id: Long, val mode: CommentMode)

/** The composer's modes: a comment on the work, or a reply to a comment. */
enum class CommentMode {
    Work,
    Reply;

    /** The reply target that the mode leaves: none (a comment on the work). */
    fun toReplyTarget(): Long? = null
}
