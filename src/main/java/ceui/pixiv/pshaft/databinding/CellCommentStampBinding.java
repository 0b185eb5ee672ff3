/*
 * Binds one stamp cell of the composer's grid. inflate builds the layout and forwards the root to
 * bind, which needs the stamp_image child and throws a NullPointerException naming the id when it
 * is missing.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of cell_comment_stamp, one stamp of the comment composer's grid.
 */
public final class CellCommentStampBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView stampImage;

    public CellCommentStampBinding(View rootView, ImageView stampImage) {
        this.rootView = rootView;
        this.stampImage = stampImage;
    }

    public static CellCommentStampBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_comment_stamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static CellCommentStampBinding bind(View rootView) {
        // The id of the current lookup is stored before each try, so the message after the block
        // always names the one that came back null.
        int id = 0;
        missing: {
            id = R.id.stamp_image;
            ImageView stampImage = (ImageView) lf.t1_2.n(rootView, id);
            if (stampImage == null) {
                break missing;
            }
            // A cast to ImageView throws ClassCastException first if stamp_image is some other
            // view type.
            return new CellCommentStampBinding(rootView, stampImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
