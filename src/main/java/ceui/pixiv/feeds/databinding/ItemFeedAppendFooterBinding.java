/*
 * Holds only the root view of the append footer row. inflate builds the layout and hands its root
 * to bind, which wraps any view without checking its children, so this binding cannot fail.
 */
package ceui.pixiv.feeds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ceui.pixiv.pshaft.R;

/**
 * View binding of item_feed_append_footer, the row at a list's end while more loads.
 */
public final class ItemFeedAppendFooterBinding implements y2.a_2 {
    public final View rootView;

    public ItemFeedAppendFooterBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ItemFeedAppendFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attach set to false so it supplies layout params; addView runs
        // only on request, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_feed_append_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedAppendFooterBinding bind(View rootView) {
        return new ItemFeedAppendFooterBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
