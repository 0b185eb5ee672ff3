/*
 * Keeps a novel card's root view and its three child views in final fields, each set once by the
 * constructor; getRoot hands back the root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a novel card: cover, title and the page badge.
 */
public final class NovelCardBinding implements y2.a_2 {
    public final View rootView;
    public final TextView badge;
    public final ImageView cover;
    public final TextView title;

    /**
     * Arguments go in the order badge, cover, title; badge and title are both TextViews, so
     * swapping them still compiles.
     */
    public NovelCardBinding(View rootView, TextView badge, ImageView cover, TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.cover = cover;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
