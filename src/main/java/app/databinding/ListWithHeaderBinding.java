/*
 * Groups the four views of a list with a header (title, count, empty text and a RecyclerView) in
 * final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithHeaderBinding extends c1.i {

    /**
     * Because its value is assigned in the static block rather than at the declaration, NONE is
     * not a compile-time constant, and readers load it from the field.
     */
    public static final int NONE;
    public final TextView countView;
    public final TextView emptyView;
    public final RecyclerView listView;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public ListWithHeaderBinding(c1.c_2 bindingComponent, View root
        , TextView countView
        , TextView emptyView
        , RecyclerView listView
        , TextView titleView
    ) {
        super(0, root, bindingComponent);
        this.countView = countView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.titleView = titleView;
    }
}
