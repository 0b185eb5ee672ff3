/*
 * Binds a CardView root holding two text views. The constructor collects the views into an Object
 * array, passes the TextViews to TwoTextBinding2 in slot order 2 then 1, tags the root with this
 * binding and sets the dirty flag through d0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

public final class IllustStatsBinding extends app.databinding.TwoTextBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 with every bit set, but the constructor's d0 call replaces that with 1, so b0
     * stays true until Y clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.star_size, 1);
        sViewsWithIds.put(R.id.illust_count, 2);
    }

    public IllustStatsBinding(View view) {
        // 3 is the slot count: slot 0 is the CardView root, and slots 1 and 2 come from
        // sViewsWithIds.
        this(view, c1.i.f0(view, 3, null, sViewsWithIds));
    }

    private IllustStatsBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2],
                (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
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
