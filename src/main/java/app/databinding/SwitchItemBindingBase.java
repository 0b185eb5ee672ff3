/*
 * Exposes a settings row's label text and switch as final fields, after passing 0, the root view
 * and the binding component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SwitchItemBindingBase extends c1.i {
    public final TextView labelText;
    public final SwitchCompat switchControl;

    public SwitchItemBindingBase(c1.c_2 bindingComponent, View view, TextView textView, SwitchCompat switchCompat) {
        super(0, view, bindingComponent);
        this.labelText = textView;
        this.switchControl = switchCompat;
    }
}
