/*
 * Abstract base holding a LinearLayout container and a TextView label, each assigned once in the
 * constructor after 0, root and the component go to the c1.i constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearLabelBindingBase extends c1.i {

    public final LinearLayout container;

    public final TextView label;

    public LinearLabelBindingBase(c1.c_2 bindingComponent, View root,
        LinearLayout container, TextView label) {
        super(0, root, bindingComponent);
        this.container = container;
        this.label = label;
    }

}
