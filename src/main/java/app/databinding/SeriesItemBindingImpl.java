/*
 * Builds the binding for a series list row from its root view. f0 returns a 4-slot array, and
 * slots 3, 1 and 2 go to SummaryBinding in that order. The LinearLayout at slot 0 gets a null tag,
 * and the root is tagged with this binding before d0 marks it. Dirty state is one long, starting
 * at -1, kept under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class SeriesItemBindingImpl extends SummaryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.series_title, 2);
        sViewsWithIds.put(R.id.current_badge, 3);
    }

    public SeriesItemBindingImpl(View root) {
        // The count 4 covers slot 0 plus the three ids above, so a new id needs a larger count.
        this(root, c1.i.f0(root, 4, null, sViewsWithIds));
    }

    private SeriesItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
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
            mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) {
        return false;
    }
}
