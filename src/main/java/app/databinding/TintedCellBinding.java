package app.databinding;

import android.view.View;

/**
 * View binding of a cell whose card takes a colour tinted from the theme.
 */
public final class TintedCellBinding implements y2.a_2 {
    public final View rootView;
    public final View card;

    public TintedCellBinding(View rootView, View card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
