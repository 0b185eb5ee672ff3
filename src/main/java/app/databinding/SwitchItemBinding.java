/*
 * Binds a RelativeLayout row with a label and a SwitchCompat, finding them once through c1.i.f0
 * with the two-entry id table. The constructor passes the label and switch to
 * SwitchItemBindingBase, clears the root's plain tag, stores itself under R.id.dataBinding and
 * calls d0, which sets the lone dirty flag to 1 and calls i0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class SwitchItemBinding extends SwitchItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.switch_control, 2);
    }

    public SwitchItemBinding(View view) {
        this(view, c1.i.f0(view, 3, null, sViewsWithIds));
    }

    // bindings holds the views found under the root, mapped once
    private SwitchItemBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (SwitchCompat) bindings[2]);
        // -1 sets every bit, but d0 at the end of the constructor overwrites it with 1, so a new
        // instance reports dirty through b0 until Y runs.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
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
