/*
 * Turns a click into one action string for MessageMenu.onMenuAction, chosen by kind.
 */
package app.chat;

import android.view.View;

/** Forwards a message menu click to {@link MessageMenu}. */
public final class MenuClickListener implements View.OnClickListener {

    public final int kind;
    public final MessageMenu menu;

    public MenuClickListener(MessageMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override public final void onClick(View v) {
        // kind 0 is copy, 1 is reply and 2 is forward. Any other value, including negative ones,
        // falls through to delete.
        switch (kind) {
            case 0:
                menu.onMenuAction("copy");
                return;
            case 1:
                menu.onMenuAction("reply");
                return;
            case 2:
                menu.onMenuAction("forward");
                return;
            default:
                menu.onMenuAction("delete");
                return;
        }
    }
}
