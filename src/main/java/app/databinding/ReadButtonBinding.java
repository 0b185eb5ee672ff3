/*
 * Binds a layout whose root FrameLayout holds one text view registered as btn_read, finding the
 * views once through c1.i.f0. A single dirty flag is kept under the instance lock: d0 sets it to 1
 * and calls i0, Y resets it to 0, b0 reports whether it is nonzero, and g0 returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class ReadButtonBinding extends SettingHeaderBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_read, 1);
    }

    public ReadButtonBinding(View view) {
        this(view, c1.i.f0(view, 2, null, sViewsWithIds));
    }

    // bindings holds the views found under the root, mapped once
    private ReadButtonBinding(View view, Object[] bindings) {
        // Slot 1, the btn_read view, is passed up as a TextView; slot 0 is the root FrameLayout.
        super(null, view, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int i, Object obj) {
        return false;
    }
}
