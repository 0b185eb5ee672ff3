/*
 * Holds the two views of a star item row, an illust checkbox and a star size text, after passing
 * 0, the root view and the component to c1.i; NO_ID is fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class StarItemBindingBase extends c1.i {
    public static final int NO_ID = 0;
    public final MaterialCheckBox illustCheckBox;
    public final TextView starSize;

    public StarItemBindingBase(c1.c_2 bindingComponent, View view, MaterialCheckBox materialCheckBox, TextView textView) {
        super(0, view, bindingComponent);
        this.illustCheckBox = materialCheckBox;
        this.starSize = textView;
    }
}
