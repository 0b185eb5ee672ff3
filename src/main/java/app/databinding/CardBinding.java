package app.databinding;

import android.view.View;

/**
 * View binding of the creator card cell whose whole surface is the click target.
 */
public final class CardBinding implements y2.a_2 {
    public final View rootView;

    public CardBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
