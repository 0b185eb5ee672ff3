/*
 * Keeps a creator plan cell's root and four child views in final fields set once by the
 * constructor; getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a creator plan cell: cover image, plan name, fee and description.
 */
public final class CreatorBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView background;
    public final TextView desc;
    public final TextView fee;
    public final TextView name;

    /**
     * Arguments are stored as given, with no null check, so a null view shows up only when its
     * field is used.
     */
    public CreatorBinding(View rootView, ImageView background, TextView desc, TextView fee,
            TextView name) {
        this.rootView = rootView;
        this.background = background;
        this.desc = desc;
        this.fee = fee;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
