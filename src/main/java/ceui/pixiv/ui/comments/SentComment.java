package ceui.pixiv.ui.comments;

/**
 * A comment that a screen's comment composer sent: its text, and the id of the comment that it
 * answers (0 or less for a comment on the work itself).
 */
public final class SentComment {
    public final String text;
    public final long parentId;

    public SentComment(String text, long parentId) {
        this.text = text;
        this.parentId = parentId;
    }

    /** Whether it answers another comment. */
    public boolean isReply() {
        return parentId > 0L;
    }
}
