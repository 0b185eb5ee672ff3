package databinding;

import android.view.View;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of a card item (item_card): the card's surface, its badge, title and subtitle.
 */
public final class ItemCardBinding implements y2.a_2 {
    public final View rootView;
    public final TextView badge;
    public final View cardRoot;
    public final TextView title;
    public final TextView subtitle;

    public ItemCardBinding(View rootView, TextView badge, View cardRoot) {
        this(rootView, badge, cardRoot, rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle));
    }

    public ItemCardBinding(View rootView, TextView badge, View cardRoot, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.badge = badge;
        this.cardRoot = cardRoot;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** The binding of an inflated item_card. */
    public static ItemCardBinding bind(View rootView) {
        return new ItemCardBinding(rootView, rootView.findViewById(R.id.badge), rootView.findViewById(R.id.card_root),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
