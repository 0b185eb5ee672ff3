package app.databinding;

import android.view.View;

/**
 * View binding of a chat message row (its holder is app.chat.ViewHolder).
 */
public final class ChatBinding implements y2.a_2 {
    public final View root;

    public ChatBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
