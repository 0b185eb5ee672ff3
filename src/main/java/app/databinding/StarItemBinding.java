/*
 * Binds a card showing a star size text and an illust count checkbox, finding the views once
 * through c1.i.f0 with the id table below. The constructor hands slots 2 and 1 to
 * StarItemBindingBase, stores itself on the root view and calls d0, which sets the single dirty
 * flag to 1 and calls i0. Y resets the flag, b0 tests it and g0 returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class StarItemBinding extends StarItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.star_size, 1);
        sViewsWithIds.put(R.id.illust_count, 2);
    }

    public StarItemBinding(View view) {
        this(view, c1.i.f0(view, 3, null, sViewsWithIds));
    }

    // bindings holds the views found under the root, mapped once
    private StarItemBinding(View view, Object[] bindings) {
        // Slot 2 (illust_count) is cast to MaterialCheckBox and slot 1 (star_size) to TextView, so
        // those layout views must have these types or the cast throws.
        super(null, view, (MaterialCheckBox) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // it back with getTag.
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
