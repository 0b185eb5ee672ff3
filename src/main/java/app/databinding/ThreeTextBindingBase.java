/*
 * Abstract holder for three text views; the constructor forwards sDefaultFlags, fixed at 0, with
 * the root and binding component to c1.i and keeps the views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBindingBase extends c1.i {

    public static final int sDefaultFlags;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    static {
        sDefaultFlags = 0;
    }

    public ThreeTextBindingBase(c1.c_2 bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(sDefaultFlags, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
