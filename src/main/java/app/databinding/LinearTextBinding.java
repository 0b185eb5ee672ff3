/*
 * Plain holder that pairs a LinearLayout with one TextView; getRoot returns the layout, never the
 * text view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding implements y2.a_2 {
    public final LinearLayout rootLayout;
    public final TextView textView;


    public LinearTextBinding(LinearLayout layout, TextView first) {
        rootLayout = layout;
        textView = first;
    }

    @Override
    public final View getRoot() { return this.rootLayout; }
}
