package comment

/** Points the composer at the comment [targetId] (0 or less: the work) in [mode]. */
class CommentAction(
    private val presenter: CommentComposerPresenter,
    private val targetId: Long,
    private val mode: CommentMode,
) : () -> Unit {
    override fun invoke() {
        presenter.replyTarget = if (targetId > 0L && mode == CommentMode.Reply) targetId else null
    }
}
