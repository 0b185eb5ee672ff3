/*
 * Binds a tag item layout to typed views. The public constructor passes the root, a slot count of
 * 6 and a table that gives five view ids slots 1 to 5 to c1.i.f0. The private constructor casts
 * slots 1 to 5 for TagItemBindingBase, tags the root with this binding and calls d0. Y, b0 and d0
 * share one dirty-flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.pixiv.pshaft.R;

public final class TagItemBinding3 extends TagItemBindingBase {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.tag_box, 1);
        sViewIdMap.put(R.id.tag_image, 2);
        sViewIdMap.put(R.id.tag_count, 3);
        sViewIdMap.put(R.id.tag_name, 4);
        sViewIdMap.put(R.id.tag_translated, 5);
    }

    public TagItemBinding3(View root) {
        this(root, c1.i.f0(root, 6, null, sViewIdMap));
    }

    // Views are collected from the layout first, at the indices registered in sViewIdMap.
    private TagItemBinding3(View root, Object[] bindings) {
        // Slots 3 and 2 swap places here because the parent takes the count text before the image.
        super(null, root, (ConstraintLayout) bindings[1], (TextView) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }
}
