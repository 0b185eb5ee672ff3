package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of fragment_chat, a chat screen: the message list, the emoji button, the text
 * input and the emoji panel under it.
 */
public final class FragmentChatBinding implements y2.a_2 {
    public final View root;
    public final RecyclerView recyclerView;
    public final ImageView btnEmoji;
    public final EditText etInput;
    public final FrameLayout emojiPanel;

    public FragmentChatBinding(View root, RecyclerView recyclerView, ImageView btnEmoji,
            EditText etInput, FrameLayout emojiPanel) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.btnEmoji = btnEmoji;
        this.etInput = etInput;
        this.emojiPanel = emojiPanel;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static FragmentChatBinding bind(View root) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = root.findViewById(id);
        if (recyclerView != null) {
            id = R.id.btn_emoji;
            ImageView btnEmoji = root.findViewById(id);
            if (btnEmoji != null) {
                id = R.id.et_input;
                EditText etInput = root.findViewById(id);
                if (etInput != null) {
                    id = R.id.emoji_panel;
                    FrameLayout emojiPanel = root.findViewById(id);
                    if (emojiPanel != null) {
                        return new FragmentChatBinding(root, recyclerView, btnEmoji, etInput, emojiPanel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
