/*
 * Holds a row's title and value texts as final fields, set after c1.i receives 0, the root view
 * and the component; NO_ID is a fixed 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBindingBase extends c1.i {
    public static final int NO_ID = 0;
    public final TextView titleText;
    public final TextView valueText;

    public TwoTextBindingBase(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.titleText = textView;
        this.valueText = textView2;
    }
}
