/*
 * Routes chat screen clicks by kind: 0 sends the input text, 1 emits an action event, and any
 * other value scrolls the list.
 */
package app.chat;

import android.text.Editable;
import android.view.View;

import app.blocks.SendMessageBlock;

/**
 * Click handler for the chat screen's buttons.
 */
public final class ComposeClickListener implements View.OnClickListener {

    public final int kind;
    public final ChatFragment owner;

    public ComposeClickListener(ChatFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Each null check exits silently, so a missing Editable or string sends nothing.
                Editable text = owner.getBinding().etInput.getText();
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        String trimmed = si.n_2.e1(raw).toString();
                        // Only a non-empty result of si.n_2.e1 is given to a new SendMessageBlock,
                        // which is passed to vi.a0_2.y with the view lifecycle scope. Empty input
                        // does nothing.
                        if (trimmed != null && trimmed.length() != 0) {
                            vi.a0_2.y(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), null, new SendMessageBlock(owner, trimmed, null, 20), 3);
                        }
                    }
                }
                return;
            }
            case 1:
                v.performHapticFeedback(3);
                owner.getViewModel().actionEvents.tryEmit(null);
                return;
            default:
                // Jumps to position 0 before the fragment's scrollToBottom is called.
                owner.getBinding().recyclerView.scrollToPosition(0);
                owner.scrollToBottom();
                return;
        }
    }
}
