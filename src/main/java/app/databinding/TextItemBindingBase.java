package app.databinding;

import android.view.View;

/**
 * Adds no views of its own and forwards all three arguments unchanged.
 */
public abstract class TextItemBindingBase extends c1.i {
    public TextItemBindingBase(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
