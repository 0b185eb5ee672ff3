/*
 * Holds the views of the item_snapshot card so that callers reach each one through a typed field.
 * inflate builds the layout from the item_snapshot resource, adds it to the parent only when
 * asked, and passes the root to bind. bind checks the twelve ids one after another and builds the
 * binding from the views it gets for them. If any of them comes back null, it throws a
 * NullPointerException that names that view's resource id. getRoot returns the same root that bind
 * was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of item_snapshot, a saved snapshot's card: cover, title, author, time, the
 * badges, the page count, the select mark and the delete button.
 */
public final class ItemSnapshotBinding implements y2.a_2 {
    public final View rootView;
    public final TextView author;
    public final View autoTag;
    public final View badgeRow;
    public final View commentTag;
    public final ImageView cover;
    public final View deleteButton;
    public final View originalTag;
    public final TextView pSize;
    public final View r18Badge;
    public final ImageView selectCheck;
    public final TextView time;
    public final TextView title;

    /**
     * The views come in alphabetical order of their ids, and bind passes them in that same order
     * by position.
     */
    public ItemSnapshotBinding(View rootView, TextView author, View autoTag, View badgeRow,
            View commentTag, ImageView cover, View deleteButton, View originalTag, TextView pSize,
            View r18Badge, ImageView selectCheck, TextView time, TextView title) {
        this.rootView = rootView;
        this.author = author;
        this.autoTag = autoTag;
        this.badgeRow = badgeRow;
        this.commentTag = commentTag;
        this.cover = cover;
        this.deleteButton = deleteButton;
        this.originalTag = originalTag;
        this.pSize = pSize;
        this.r18Badge = r18Badge;
        this.selectCheck = selectCheck;
        this.time = time;
        this.title = title;
    }

    public static ItemSnapshotBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach set to false, so attaching happens only
        // through the explicit addView. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.item_snapshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static ItemSnapshotBinding bind(View rootView) {
        // id always holds the last id that was tried, so after a break it still names the view
        // that was missing.
        int id = 0;
        // A null result breaks out of this labelled block to the throw below it. Only a complete
        // set of views reaches the return inside the block.
        missing: {
            id = R.id.author;
            TextView author = (TextView) lf.t1_2.n(rootView, id);
            if (author == null) {
                break missing;
            }
            id = R.id.auto_tag;
            View autoTag = lf.t1_2.n(rootView, id);
            if (autoTag == null) {
                break missing;
            }
            id = R.id.badge_row;
            View badgeRow = lf.t1_2.n(rootView, id);
            if (badgeRow == null) {
                break missing;
            }
            id = R.id.comment_tag;
            View commentTag = lf.t1_2.n(rootView, id);
            if (commentTag == null) {
                break missing;
            }
            id = R.id.cover;
            ImageView cover = (ImageView) lf.t1_2.n(rootView, id);
            if (cover == null) {
                break missing;
            }
            id = R.id.delete_button;
            View deleteButton = lf.t1_2.n(rootView, id);
            if (deleteButton == null) {
                break missing;
            }
            id = R.id.original_tag;
            View originalTag = lf.t1_2.n(rootView, id);
            if (originalTag == null) {
                break missing;
            }
            id = R.id.p_size;
            TextView pSize = (TextView) lf.t1_2.n(rootView, id);
            if (pSize == null) {
                break missing;
            }
            id = R.id.r18_badge;
            View r18Badge = lf.t1_2.n(rootView, id);
            if (r18Badge == null) {
                break missing;
            }
            id = R.id.select_check;
            ImageView selectCheck = (ImageView) lf.t1_2.n(rootView, id);
            if (selectCheck == null) {
                break missing;
            }
            id = R.id.time;
            TextView time = (TextView) lf.t1_2.n(rootView, id);
            if (time == null) {
                break missing;
            }
            id = R.id.title;
            TextView title = (TextView) lf.t1_2.n(rootView, id);
            if (title == null) {
                break missing;
            }
            // Six of these arguments are plain View: autoTag, badgeRow, commentTag, deleteButton,
            // originalTag and r18Badge. Swapping any two of them still compiles, so their order
            // here must match the constructor's parameters.
            return new ItemSnapshotBinding(rootView, author, autoTag, badgeRow, commentTag, cover,
                    deleteButton, originalTag, pSize, r18Badge, selectCheck, time, title);
        }
        // getResourceName turns the numeric id back into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
