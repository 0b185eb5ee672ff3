// Stands in for AppCompat's delegate implementation (package-private in AppCompat), as the
// shipped build's panel-menu callback uses it: its panels, their menus and its window.
package app.core;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** An activity's window with the feature panels (options menu and the like) open on it. */
public class AppDelegate {

    /** One feature panel: its feature id, the menu it shows and whether it is open. */
    public static class PanelState {
        public final int featureId;
        public MenuBuilder menu;
        public boolean isOpen;

        public PanelState(int featureId) {
            this.featureId = featureId;
        }
    }

    public final Window window;
    /** The panels by feature id; null until one is made. */
    public PanelState[] panels;
    /** Whether menus may open. */
    public boolean menuEnabled = true;
    /** Set while the menus are being closed. */
    public boolean menuClosing;

    public AppDelegate(Window window) {
        this.window = window;
    }

    /** Shows {@code menu} in the panel of {@code featureId} and marks the panel open. */
    public void openPanel(int featureId, PanelState panel, Menu menu) {
        if (panel == null) {
            return;
        }
        if (menu instanceof MenuBuilder) {
            panel.menu = (MenuBuilder) menu;
        }
        panel.isOpen = true;
    }

    /**
     * Closes an open panel and tells the window's callback; a user-initiated close also closes
     * the panel's menu.
     */
    public void closePanel(PanelState panel, boolean userInitiated) {
        if (panel == null || !panel.isOpen) {
            return;
        }
        panel.isOpen = false;
        Window.Callback callback = window.getCallback();
        if (callback != null && panel.menu != null) {
            callback.onPanelClosed(panel.featureId, panel.menu);
        }
        if (userInitiated && panel.menu != null && !menuClosing) {
            menuClosing = true;
            try {
                panel.menu.close();
            } finally {
                menuClosing = false;
            }
        }
    }
}
