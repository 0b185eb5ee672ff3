/*
 * Binds a caption layout: the public constructor maps views into slots through sViewsWithIds, and
 * the private one casts them, tags the root with this binding and calls d0. Pending work lives in
 * the mDirtyFlags bit mask, which Y, d0 and g0 change under the instance lock: d0 sets it to 2, g0
 * ORs in 1 for field id 0, b0 reports whether any bit is set, and Y clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class CaptionBinding extends TwoTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caption_label, 1);
        sViewsWithIds.put(R.id.caption, 2);
        sViewsWithIds.put(R.id.caption_toggle, 3);
    }

    public CaptionBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 4, null, sViewsWithIds));
    }

    private CaptionBinding(View rootView, Object[] mapped) {
        // Slots 2 and 3 hold R.id.caption and R.id.caption_toggle from the table above, and each
        // cast fails unless that view is a TextView.
        super(null, rootView, (TextView) mapped[2], (TextView) mapped[3]);
        TextView captionLabel = (TextView) mapped[1];
        mDirtyFlags = -1L;
        ((LinearLayout) mapped[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) {
        // The cast runs before the switch, so object must be a LiveData or null for every id.
        androidx.lifecycle.LiveData observed = (androidx.lifecycle.LiveData) object;
        // Only id 0 is handled: starting from a cleared mask it leaves 1 and returns true, while
        // any other id leaves the mask unchanged and returns false.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
}
