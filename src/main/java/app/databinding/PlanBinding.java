package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * View binding of a plan cell: the plan's cover image.
 */
public final class PlanBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView planCover;

    public PlanBinding(View rootView, ImageView planCover) {
        this.rootView = rootView;
        this.planCover = planCover;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
