/*
 * Binds a LinearLayout that wraps one V3TagFlowView, found once through c1.i.f0 with the
 * single-entry id table. The constructor gives the flow view to TagFlowBinding, clears the root's
 * plain tag, stores itself on the root and calls d0. That sets the dirty flag to 1 and calls i0,
 * after which Y resets the flag and b0 reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.V3TagFlowView;

public final class TagsFlowBinding extends TagFlowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tags_flow, 1);
    }

    public TagsFlowBinding(View view) {
        this(view, c1.i.f0(view, 2, null, sViewsWithIds));
    }

    // bindings holds the views found under the root, mapped once
    private TagsFlowBinding(View view, Object[] bindings) {
        // Slot 1 holds tags_flow and must be a V3TagFlowView; slot 0 is the root LinearLayout.
        super(null, view, (V3TagFlowView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
