/*
 * Base binding that holds the layout's FrameLayout in frame, next to the root view it passes to
 * c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractFrameBinding extends c1.i {
    public AbstractFrameBinding(c1.c_2 bindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.frame = frameLayout;
    }

    public final FrameLayout frame;
}
