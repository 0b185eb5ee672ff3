/*
 * Invokes the stored listener with its message on every click.
 */
package app.chat;

import android.view.View;

/** Passes the clicked message to its listener. */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final kotlin.jvm.functions.Function1 listener;
    public final TaskGroup item;

    public ItemClickListener(androidx.room.m_2 listener, TaskGroup item, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        // Both branches make the same call, so kind does not change what a click does, whatever
        // its value.
        switch (kind) {
            case 0:
                listener.invoke(item);
                return;
            default:
                listener.invoke(item);
                return;
        }
    }
}
