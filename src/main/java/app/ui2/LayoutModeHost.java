package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen whose list can be shown in each {@link LayoutMode}; its layout button steps through
 * the modes. An activity or fragment implements getString already.
 */
public interface LayoutModeHost {
    /** Lays the list out in the given mode. */
    void applyLayoutMode(RecyclerView list, LayoutMode mode);

    String getString(int resId);
}
