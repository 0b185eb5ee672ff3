package databinding;

import android.view.View;

/**
 * View binding of a pinned entry's row in the pinned manager: the row and its action button.
 */
public final class PinnedItemBinding implements y2.a_2 {
    public final View rootView;
    public final View actionButton;

    public PinnedItemBinding(View rootView, View actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
