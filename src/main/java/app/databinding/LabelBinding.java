package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a single TextView label.
 */
public final class LabelBinding extends c1.i {
    public static final int defaultFlag = 0;
    public final TextView label;
    /**
     * Defaults to 0 and the constructor never calls d0, so b0 stays false until d0 runs.
     */
    public long pendingFlags;

    public LabelBinding(c1.c_2 bindingComponent, View view, TextView textView) {
        super(0, view, bindingComponent);
        this.label = textView;
    }

    // Nothing is bound here; running the bindings only clears the flags
    @Override
    public final void Y() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    // Whether a rebind is still pending
    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public final void d0() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        i0();
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
