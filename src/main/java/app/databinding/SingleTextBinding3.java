/*
 * Binding for a layout with one text view, built with parent id 0. Its flag word is written and
 * read only under synchronized(this). d0 sets it to 1 before calling i0, b0 reports whether it is
 * nonzero, and Y clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import c1.c_2;
import c1.i;

public final class SingleTextBinding3 extends i {
    public final TextView textView;

    public long dirtyFlags;
    public static final int defaultId = 0;

    public SingleTextBinding3(c_2 bindingComponent, View view, 
                          TextView textView) {
        super(defaultId, view, bindingComponent);
        this.textView = textView;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released, so i0 runs without this object's monitor held.
        i0();
    }

    /**
     * Returns false for any field id and never touches dirtyFlags, so only d0 marks this binding
     * pending.
     */
    @Override
    public final boolean g0(int localFieldId, Object obj) {
        return false;
    }
}
