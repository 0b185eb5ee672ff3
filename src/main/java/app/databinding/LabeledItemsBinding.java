/*
 * Binds a LinearLayout root holding a label TextView and an items container. The constructor
 * passes the container from slot 2 before the label from slot 1 to LinearTextBinding2, tags the
 * root and marks itself dirty with d0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class LabeledItemsBinding extends app.databinding.LinearTextBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.items_container, 2);
    }

    public LabeledItemsBinding(View view) {
        // Three slots: index 0 is the root LinearLayout, whose tag is cleared, and indices 1 and 2
        // come from sViewsWithIds.
        this(view, c1.i.f0(view, 3, null, sViewsWithIds));
    }

    private LabeledItemsBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[2],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can reach it with getTag.
        view.setTag(R.id.dataBinding, this);

        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        return false;
    }

}
