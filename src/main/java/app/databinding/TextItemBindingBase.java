/*
 * Passes its three constructor arguments unchanged to c1.i and adds no fields.
 */
package app.databinding;

import android.view.View;

public abstract class TextItemBindingBase extends c1.i {
    public TextItemBindingBase(int i, View view, c1.c_2 obj) {
        super(i, view, obj);
    }
}
