package app.databinding;

import android.view.View;

/**
 * The view binding of a layout that a data-bound screen includes and that has no views of its own
 * to look up (fragment_illust's and fragment_image_detail's included layouts): it holds the root.
 */
public final class IncludedLayoutBinding implements y2.a_2 {
    public final View rootView;

    public IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludedLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
