package comment

/** The comment composer's state holder: the comment that a reply goes to, and its action bus. */
class CommentComposerPresenter {
    /** The id of the comment replied to; null for a comment on the work. */
    var replyTarget: Long? = null

    private val bus = CommentBus()

    fun eventBus(): CommentBus = bus
}
