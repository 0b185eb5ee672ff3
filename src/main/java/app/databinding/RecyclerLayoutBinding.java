/*
 * Pairs a LinearLayout root with a RecyclerView. Both references are set once in the constructor,
 * and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import y2.a_2;

public final class RecyclerLayoutBinding implements a_2 {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
