/*
 * Click listener that reports an ItemAction for its callback to host.callbacks. type 0 reports
 * OPEN, 1 reports OPEN_AUTHOR, and any other value reports DELETE.
 */
package app.ui2;

import android.view.View;

import app.callbacks.ProgressSink;

public final class ItemLoadCoroutine implements View.OnClickListener {
    public final int type;
    public final PagingRepository host;
    public final RefreshCallback callback;

    public ItemLoadCoroutine(PagingRepository novelRepository, RefreshCallback refreshCallback, int i) {
        this.type = i;
        this.host = novelRepository;
        this.callback = refreshCallback;
    }

    @Override
    public final void onClick(View view) {
        // host.callbacks must be an app.callbacks.ProgressSink, not the app.ui2 class of the same
        // name; otherwise every click throws ClassCastException.
        switch (this.type) {
            case 0:
                ((ProgressSink) host.callbacks).onItemAction(this.callback, ItemAction.OPEN);
                return;
            case 1:
                ((ProgressSink) host.callbacks).onItemAction(this.callback, ItemAction.OPEN_AUTHOR);
                return;
            default:
                ((ProgressSink) host.callbacks).onItemAction(this.callback, ItemAction.DELETE);
                return;
        }
    }
}
