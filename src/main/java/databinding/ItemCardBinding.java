package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a card item: the card's surface and its badge.
 */
public final class ItemCardBinding implements y2.a_2 {
    public final View rootView;
    public final TextView badge;
    public final View cardRoot;

    public ItemCardBinding(View rootView, TextView badge, View cardRoot) {
        this.rootView = rootView;
        this.badge = badge;
        this.cardRoot = cardRoot;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
