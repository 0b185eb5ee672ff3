package app.databinding;

import android.view.View;

import ceui.lisa.view.SeamlessCircularProgressIndicator;

/**
 * Binding for a single progress ring view. It declares no variables, so nothing is ever written to
 * the view.
 */
public final class ProgressRingBinding extends c1.i {
    /**
     * Defaults to 0 and the constructor never calls d0, so no rebind is pending after
     * construction.
     */
    public long pendingFlags;
    public final SeamlessCircularProgressIndicator progressIndicator;

    public ProgressRingBinding(c1.c_2 bindingComponent, View view, SeamlessCircularProgressIndicator seamlessCircularProgressIndicator) {
        super(0, view, bindingComponent);
        this.progressIndicator = seamlessCircularProgressIndicator;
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
