/*
 * Binds a layout with a single title TextView. Unlike the slot-based bindings, it takes its view
 * straight through the constructor and neither tags the root nor calls d0. So dirtyFlags starts at
 * 0 and b0 returns false until d0 runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TitleBinding extends c1.i {

    public static final int NONE;

    /**
     * No initializer, so the Java default of 0 applies.
     */
    public long dirtyFlags;

    public final TextView title;

    static {
        NONE = 0;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    public TitleBinding(c1.c_2 bindingComponent, View root, TextView title) {
        super(0, root, bindingComponent);
        this.title = title;
    }
}
