/*
 * Holds only the root view of the chat list's loading row. inflate builds the layout and passes
 * the root to bind, which wraps it without looking up any children, so binding never fails.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ceui.pixiv.pshaft.R;

/**
 * View binding of chat_item_list_loading, the list's loading row.
 */
public final class ChatItemListLoadingBinding implements y2.a_2 {
    public final View rootView;

    public ChatItemListLoadingBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ChatItemListLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_item_list_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups here, so bind accepts any root view.
     */
    public static ChatItemListLoadingBinding bind(View rootView) {
        return new ChatItemListLoadingBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
