package databinding;

import android.view.View;

/**
 * View binding of a work item with an action button.
 */
public final class ItemWorkBinding implements y2.a_2 {
    public final View rootView;
    public final View actionButton;

    public ItemWorkBinding(View rootView, View actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
