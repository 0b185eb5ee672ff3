/*
 * Binds an illustration card rooted at a CardView: six views are mapped to slots through
 * sViewsWithIds and passed to ItemBaseBinding, after which the root is tagged with this binding
 * and d0 sets the one-bit dirty mask to 1. b0 reports a non-zero mask, Y clears it, and g0 handles
 * no field ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

public final class IllustItemBinding extends ItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illust_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.author, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.delete_item, 5);
        sViewsWithIds.put(R.id.p_size, 6);
    }

    public IllustItemBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 7, null, sViewsWithIds));
    }

    /**
     * ItemBaseBinding takes author (slot 3), delete_item (5), illust_image (1), p_size (6), time
     * (4) and title (2) in that order; four of these are TextViews, so a swapped index still
     * compiles but puts text in the wrong field.
     */
    private IllustItemBinding(View rootView, Object[] mapped) {
        super(null, rootView, (TextView) mapped[3], (ImageView) mapped[5], (ImageView) mapped[1],
                (TextView) mapped[6], (TextView) mapped[4], (TextView) mapped[2]);
        mDirtyFlags = -1L;
        ((CardView) mapped[0]).setTag(null);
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
            mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) {
        return false;
    }
}
