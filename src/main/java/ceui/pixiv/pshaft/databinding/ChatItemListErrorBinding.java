/*
 * Binds the failure row of the chat list. inflate creates the layout and passes the root to bind,
 * which requires the retry button and the message text and throws a NullPointerException naming
 * the first id it cannot find.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of chat_item_list_error, the list's failure row: the message and a retry button.
 */
public final class ChatItemListErrorBinding implements y2.a_2 {
    public final View rootView;
    public final View btnRetry;
    public final TextView tvErrorMessage;

    public ChatItemListErrorBinding(View rootView, View btnRetry, TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvErrorMessage = tvErrorMessage;
    }

    public static ChatItemListErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_item_list_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static ChatItemListErrorBinding bind(View rootView) {
        // id records which lookup is running, so the message after the labelled block names the
        // view that was missing.
        int id = 0;
        missing: {
            id = R.id.btn_retry;
            // The retry button is kept as a plain View, so any view type under btn_retry is
            // accepted; only the message must be a TextView, or its cast throws.
            View btnRetry = lf.t1_2.n(rootView, id);
            if (btnRetry == null) {
                break missing;
            }
            id = R.id.tv_error_message;
            TextView tvErrorMessage = (TextView) lf.t1_2.n(rootView, id);
            if (tvErrorMessage == null) {
                break missing;
            }
            // Reached only when both views were found; the root is stored uncast.
            return new ChatItemListErrorBinding(rootView, btnRetry, tvErrorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
