/*
 * Keeps the counts row's root view and its two text views in final fields, each set once by the
 * constructor; getRoot returns the root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a work's counts row: bookmarks and views.
 */
public final class CountBinding implements y2.a_2 {
    public final View rootView;
    public final TextView bookmarkCount;
    public final TextView viewCount;

    /**
     * bookmarkCount and viewCount are both TextViews, so swapped arguments still compile.
     */
    public CountBinding(View rootView, TextView bookmarkCount, TextView viewCount) {
        this.rootView = rootView;
        this.bookmarkCount = bookmarkCount;
        this.viewCount = viewCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
