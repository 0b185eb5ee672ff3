/*
 * Declares an abstract holder for a title TextView, a subtitle TextView and a RecyclerView. It
 * hands the root view and binding component to c1.i and stores the three views in public final
 * fields that are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends c1.i {
    public static final int LOCAL_FIELD_COUNT;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RecyclerTextBinding(c1.c_2 _bindingComponent, View _root
            , TextView titleView, RecyclerView recyclerView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }
}
