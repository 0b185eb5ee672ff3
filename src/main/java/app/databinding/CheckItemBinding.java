/*
 * Binds a card row with a title checkbox, a description text and an image button, finding the
 * views once through c1.i.f0 with the id table below. The constructor stores itself on the root
 * view and calls d0, which sets the one dirty flag to 1 and calls i0; Y clears the flag, b0 reads
 * it under the same lock and g0 returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

public final class CheckItemBinding extends CheckItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.change_position, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public CheckItemBinding(View view) {
        this(view, c1.i.f0(view, 4, null, sViewsWithIds));
    }

    // bindings holds the views found under the root, mapped once
    private CheckItemBinding(View view, Object[] bindings) {
        // Slot 3 (description) goes up as the TextView and slot 2 (title) as the CheckBox; slot 0
        // is the root CardView.
        super(null, view, (TextView) bindings[3], (CheckBox) bindings[2]);
        this.mDirtyFlags = -1L;
        ImageButton changePosition = (ImageButton) bindings[1];
        ((CardView) bindings[0]).setTag(null);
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
