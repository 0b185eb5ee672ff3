/*
 * Abstract binding for a layout with a title text, a progress bar, a recycler view and a toolbar.
 * The constructor passes the root view and component to its parent with 0 as the first argument.
 * It then stores the four views in final fields that subclasses and callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import c1.c_2;
import c1.i;

public abstract class ListToolbarBinding extends i {
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView titleText;

    public ListToolbarBinding(c_2 bindingComponent, View view, TextView titleText,
                               ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
