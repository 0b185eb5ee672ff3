/*
 * Binds a row of a user's tag search. inflate creates the layout and gives its root to bind, which
 * looks up the count, subtitle and title text views in turn and throws on the first one missing.
 * No cast is applied to the root.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of cell_user_tag_search_row: a user's tag with its translation and count.
 */
public final class CellUserTagSearchRowBinding implements y2.a_2 {
    public final View rootView;
    public final TextView tagCount;
    public final TextView tagSub;
    public final TextView tagTitle;

    public CellUserTagSearchRowBinding(View rootView, TextView tagCount, TextView tagSub,
            TextView tagTitle) {
        this.rootView = rootView;
        this.tagCount = tagCount;
        this.tagSub = tagSub;
        this.tagTitle = tagTitle;
    }

    public static CellUserTagSearchRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_user_tag_search_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static CellUserTagSearchRowBinding bind(View rootView) {
        // id tracks the lookup in progress; breaking out of the block leaves it naming the failed
        // view.
        int id = 0;
        missing: {
            // The ids are tried in the order tag_count, tag_sub, tag_title; the first null ends
            // the search, so only that one is reported even if later ones are also missing.
            id = R.id.tag_count;
            TextView tagCount = (TextView) lf.t1_2.n(rootView, id);
            if (tagCount == null) {
                break missing;
            }
            id = R.id.tag_sub;
            TextView tagSub = (TextView) lf.t1_2.n(rootView, id);
            if (tagSub == null) {
                break missing;
            }
            id = R.id.tag_title;
            TextView tagTitle = (TextView) lf.t1_2.n(rootView, id);
            if (tagTitle == null) {
                break missing;
            }
            // All three lookups succeeded; the constructor takes them in the same order as the
            // fields.
            return new CellUserTagSearchRowBinding(rootView, tagCount, tagSub, tagTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
