/*
 * Binds one emoji cell of the composer's grid. inflate creates the layout and hands the root to
 * bind, which requires the emoji_image child and fails with a NullPointerException naming that id
 * when it is absent.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of cell_comment_emoji, one emoji of the comment composer's grid.
 */
public final class CellCommentEmojiBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView emojiImage;

    public CellCommentEmojiBinding(View rootView, ImageView emojiImage) {
        this.rootView = rootView;
        this.emojiImage = emojiImage;
    }

    public static CellCommentEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_comment_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static CellCommentEmojiBinding bind(View rootView) {
        // After break missing, id still holds the id that was being looked up, and getResourceName
        // turns it into a readable name for the message.
        int id = 0;
        missing: {
            id = R.id.emoji_image;
            ImageView emojiImage = (ImageView) lf.t1_2.n(rootView, id);
            if (emojiImage == null) {
                break missing;
            }
            // Reached only when the lookup gave a non-null view; the root is kept as a plain View
            // with no cast.
            return new CellCommentEmojiBinding(rootView, emojiImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
