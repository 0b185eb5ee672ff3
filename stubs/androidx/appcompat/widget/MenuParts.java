// Not part of AppCompat: reaches the package-private menu listeners of AppCompat's ActionMenuView
// for app.compat.SheetHost, which lives in another package.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/** Reads an ActionMenuView's item-click listener and menu-builder callback. */
public final class MenuParts {

    private MenuParts() {}

    /** The listener that the view's owner (a Toolbar, say) set for item clicks, or null. */
    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    /** The callback that the view's owner set for menu-mode changes, or null. */
    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
