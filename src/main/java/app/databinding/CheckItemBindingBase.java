/*
 * Holds the two views a check-item row exposes, the description text and the title checkbox, after
 * passing 0, the root view and the component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class CheckItemBindingBase extends c1.i {
    public final TextView description;
    public final CheckBox title;

    public CheckItemBindingBase(c1.c_2 bindingComponent, View view, TextView textView, CheckBox checkBox) {
        super(0, view, bindingComponent);
        this.description = textView;
        this.title = checkBox;
    }
}
