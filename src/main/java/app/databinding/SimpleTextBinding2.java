/*
 * Holds a primary and a secondary text view, taken in that order by the constructor, and forwards
 * the component and root view to the superclass with a leading 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SimpleTextBinding2 extends c1.i {
    public static final int DEFAULT_TAG = 0;

    public final TextView primaryText;
    public final TextView secondaryText;

    public SimpleTextBinding2(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
