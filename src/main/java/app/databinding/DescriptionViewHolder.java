package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of an artwork's description cell: the description and its expand toggle.
 */
public final class DescriptionViewHolder implements y2.a_2 {
    public final View rootView;
    public final TextView descriptionView;
    public final TextView toggleView;

    public DescriptionViewHolder(View rootView, TextView descriptionView, TextView toggleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.toggleView = toggleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
