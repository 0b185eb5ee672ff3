/*
 * Binding that holds an overlay View and an int variant, both fixed at construction, with a
 * monitor-guarded mDirtyFlags that d0 sets to 1, b0 tests and Y clears, while g0 accepts no
 * variables.
 */
package app.databinding;

import android.view.View;

public final class ModeSwitchBinding extends c1.i {
    public final View overlay;
    /**
     * Fixed per instance; any int is accepted, with no range check here.
     */
    public final int variant;
    public long mDirtyFlags;

    public ModeSwitchBinding(c1.c_2 bindingComponent, View root, View overlay, int variant) {
        super(0, root, bindingComponent);
        this.variant = variant;
        this.overlay = overlay;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
