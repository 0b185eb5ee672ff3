package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a comment cell (its holder is app.plaza.ChatFrame): the author's icon, the
 * stamp and the translation block.
 */
public final class CommentCellBinding implements y2.a_2 {
    public final ConstraintLayout root;
    public final View commentStamp;
    public final View translationBlock;
    public final View userIcon;

    public CommentCellBinding(ConstraintLayout root, View commentStamp, View translationBlock,
            View userIcon) {
        this.root = root;
        this.commentStamp = commentStamp;
        this.translationBlock = translationBlock;
        this.userIcon = userIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
