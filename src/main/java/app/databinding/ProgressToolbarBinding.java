/*
 * Declares an abstract holder for a Toolbar, title and subtitle TextViews and a ProgressBar. It
 * hands the root view and binding component to c1.i, then sets its four public final fields once,
 * taking the constructor parameters in an order that differs from the declarations.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ProgressToolbarBinding extends c1.i {
    public static final int LOCAL_FIELD_COUNT;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ProgressToolbarBinding(c1.c_2 _bindingComponent, View _root
            , ProgressBar progressBar, TextView subtitleView, Toolbar toolbar, TextView titleView
    ) {
        super(0, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
