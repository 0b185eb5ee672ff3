// Not part of CoordinatorLayout: the shipped build's insets listener writes CoordinatorLayout's
// private last-insets and status-bar-background fields directly; this reaches them by reflection.
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

/** Reads and writes CoordinatorLayout's stored window insets and status-bar-background flag. */
public final class CoordinatorParts {

    private static final Field LAST_INSETS = field("mLastInsets");
    private static final Field DRAW_STATUS_BAR_BACKGROUND = field("mDrawStatusBarBackground");

    private CoordinatorParts() {}

    private static Field field(String name) {
        try {
            Field f = CoordinatorLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores {@code insets} as the layout's last window insets. */
    public static void setLastInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        try {
            LAST_INSETS.set(layout, insets);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the layout draws its status-bar background. */
    public static boolean drawsStatusBarBackground(CoordinatorLayout layout) {
        try {
            return DRAW_STATUS_BAR_BACKGROUND.getBoolean(layout);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets whether the layout draws its status-bar background. */
    public static void setDrawStatusBarBackground(CoordinatorLayout layout, boolean draw) {
        try {
            DRAW_STATUS_BAR_BACKGROUND.setBoolean(layout, draw);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
