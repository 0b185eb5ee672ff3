/*
 * Binds a RelativeLayout row holding a single text view registered as text, found once through
 * c1.i.f0. The constructor calls TextItemBindingBase with 0, the root view and a null component,
 * clears the root's plain tag, stores itself on the root view and calls d0, which sets the one
 * dirty flag to 1 and calls i0. Y resets the flag, b0 reads it and g0 returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class TextItemBinding extends TextItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text, 1);
    }

    public TextItemBinding(View view) {
        this(view, c1.i.f0(view, 2, null, sViewsWithIds));
    }

    // bindings holds the views found under the root, mapped once
    private TextItemBinding(View view, Object[] bindings) {
        // The base constructor takes only 0, the view and a null component; TextItemBindingBase
        // keeps no view fields.
        super(0, view, null);
        this.mDirtyFlags = -1L;
        TextView text = (TextView) bindings[1];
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
