/*
 * Holds the views of a list screen: a title, a count text, a RecyclerView, a container layout and
 * an empty-state text. They are assigned in argument order after c1.i receives 0, the root view
 * and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends c1.i {
    public static final int NO_ID = 0;
    public final LinearLayout container;
    public final TextView countText;
    public final TextView emptyText;
    public final RecyclerView list;
    public final TextView titleText;

    /**
     * The third argument becomes the title, the fourth the count and the seventh the empty text;
     * the RecyclerView comes fifth.
     */
    public ListBindingBase(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView3) {
        super(0, view, bindingComponent);
        this.titleText = textView;
        this.countText = textView2;
        this.list = recyclerView;
        this.container = linearLayout;
        this.emptyText = textView3;
    }
}
