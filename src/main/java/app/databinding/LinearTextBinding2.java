/*
 * Holds a LinearLayout and a TextView supplied by a subclass, in final fields set once after the
 * superclass receives 0, the root and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearTextBinding2 extends c1.i {

    public final LinearLayout container;
    public final TextView text;

    public LinearTextBinding2(c1.c_2 bindingComponent, View root
        , LinearLayout container
        , TextView text
    ) {
        super(0, root, bindingComponent);
        this.container = container;
        this.text = text;
    }
}
