package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a grid card: its header and the two-column grid.
 */
public final class ItemGridCardBinding implements y2.a_2 {
    public final View rootView;
    public final RecyclerView grid;
    public final View header;

    public ItemGridCardBinding(View rootView, RecyclerView grid, View header) {
        this.rootView = rootView;
        this.grid = grid;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
