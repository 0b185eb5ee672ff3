/*
 * Keeps a cover cell's root and cover views in final fields, set once by the constructor and never
 * replaced.
 */
package app.databinding;

import android.view.View;

/**
 * View binding of a cover cell.
 */
public final class CoverCellBinding implements y2.a_2 {
    public final View rootView;
    public final View cover;

    public CoverCellBinding(View rootView, View cover) {
        this.rootView = rootView;
        this.cover = cover;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
