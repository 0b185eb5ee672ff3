/*
 * Holds two TextViews in final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding2 extends c1.i {

    /**
     * Assigned in the static block, so NONE is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int NONE;
    public final TextView firstText;
    public final TextView secondText;

    static {
        NONE = 0;
    }

    public TwoTextBinding2(c1.c_2 bindingComponent, View root
        , TextView firstText
        , TextView secondText
    ) {
        super(0, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
