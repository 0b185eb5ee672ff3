package app.databinding;

import android.view.View;

/**
 * View binding of the chat list's header row (its holder is app.chat.HeaderViewHolder).
 */
public final class HeaderBinding implements y2.a_2 {
    public final View root;

    public HeaderBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
