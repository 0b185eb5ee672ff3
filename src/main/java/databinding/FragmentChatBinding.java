/*
 * Inflates or binds the fragment_chat layout and keeps its root and seven child views as fields.
 * bind() looks up each child by id, stops at the first one missing and casts each to its widget
 * type. inflate() only decides whether the root is attached before it hands off to bind().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of fragment_chat, the chat screen: the room's title, the message list, the new
 * messages badge, the emoji button, the text input, the send button and the emoji panel.
 */
public final class FragmentChatBinding implements y2.a_2 {
    public final View root;
    public final TextView chatTitle;
    public final RecyclerView recyclerView;
    public final TextView newMessagesBadge;
    public final ImageView btnEmoji;
    public final EditText etInput;
    public final Button btnSend;
    public final FrameLayout emojiPanel;

    public FragmentChatBinding(View root, TextView chatTitle, RecyclerView recyclerView,
            TextView newMessagesBadge, ImageView btnEmoji, EditText etInput, Button btnSend,
            FrameLayout emojiPanel) {
        this.root = root;
        this.chatTitle = chatTitle;
        this.recyclerView = recyclerView;
        this.newMessagesBadge = newMessagesBadge;
        this.btnEmoji = btnEmoji;
        this.etInput = etInput;
        this.btnSend = btnSend;
        this.emojiPanel = emojiPanel;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the root's layout params.
        // The root is added to parent only on request.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static FragmentChatBinding bind(View root) {
        // The order of these ids fixes the views indexes that the constructor call below casts.
        // For example, et_input is views[4] and becomes the EditText.
        int[] ids = {R.id.chat_title, R.id.recycler_view, R.id.new_messages_badge, R.id.btn_emoji,
                R.id.et_input, R.id.btn_send, R.id.emoji_panel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // findViewById gives null when the layout lacks the id. The message carries the id's
            // resource name rather than its number.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view whose type in the layout differs from its cast here throws ClassCastException.
        return new FragmentChatBinding(root, (TextView) views[0], (RecyclerView) views[1],
                (TextView) views[2], (ImageView) views[3], (EditText) views[4], (Button) views[5],
                (FrameLayout) views[6]);
    }

    @Override
    public View getRoot() {
        // This is the view that inflate created or that was passed to bind.
        return root;
    }
}
