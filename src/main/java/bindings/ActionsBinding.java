package bindings;

import android.view.View;

/**
 * View binding of a work's action buttons row (drawn by ActionButtons.render).
 */
public final class ActionsBinding implements y2.a_2 {
    public final View rootView;

    public ActionsBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
