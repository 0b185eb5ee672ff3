/*
 * After a batch loads, passes the current load state to the adapter. It then either counts unseen
 * messages on a badge or scrolls to the newest ones, and finally queues a list task.
 */
package app.chat;

import android.view.View;

import app.block.MultiTypeAdapter;

import ceui.pixiv.pshaft.R;

import java.util.List;

/** Applies a freshly loaded batch of messages to the chat list. */
public final class UnreadUpdater implements Runnable {

    public final MultiTypeAdapter adapter;
    public final ChatFragment owner;
    public final boolean fromServer;
    public final boolean fromCache;
    public final List pending;
    public final boolean showBadge;

    public UnreadUpdater(MultiTypeAdapter adapter, ChatFragment owner, boolean fromServer, boolean fromCache, List pending, boolean showBadge) {
        this.adapter = adapter;
        this.owner = owner;
        this.fromServer = fromServer;
        this.fromCache = fromCache;
        this.pending = pending;
        this.showBadge = showBadge;
    }

	@Override public final void run() {
        app.ui.state.LoadState value = app.ui.state.LoadState.of(owner.getViewModel().loadState.getValue());
        adapter.onStateChanged(value);
        // Reads as (neither source flag set) or (nothing pending). With fromServer false,
        // fromCache false and showBadge true, an unreadCount of 2 becomes 3 and the badge shows 3.
        if (!fromServer && !fromCache || pending.isEmpty()) {
            if (showBadge) {
                // Only increment the unread count, don't scroll
                owner.unreadCount++;
                owner.getBinding().newMessagesBadge.setVisibility(View.VISIBLE);
                owner.getBinding().newMessagesBadge.setText(owner.getString(R.string.chat_new_messages, Integer.valueOf(owner.unreadCount)));
            }
        } else {
            // Auto-scroll to show new messages
            owner.getBinding().recyclerView.scrollToPosition(0);
            owner.autoScroll = false;
            owner.scrollToBottom();
            if (showBadge || fromCache) {
                // A fromServer batch of 3 with showBadge false only scrolls. If showBadge or
                // fromCache is set, it also posts a MessageListTask of kind 0 to run later on the
                // view's thread.
                owner.getBinding().recyclerView.post(new MessageListTask(owner, 0));
            }
        }
        // Kind 1 is posted on every run, after any kind 0 task posted above.
        owner.getBinding().recyclerView.post(new MessageListTask(owner, 1));
	}
}
