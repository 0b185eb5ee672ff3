/*
 * Provides the concrete list-with-header binding. Its constructor only forwards the four views: it
 * neither tags the root nor calls d0, and mDirtyFlags starts at 0. The overrides read and write
 * that long under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class ListWithHeaderBindingImpl extends ListWithHeaderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The slots run title, count, empty, list, while the constructor's parameters run count,
        // empty, list, title. The two orders are independent, so neither can be used to infer the
        // other.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.list, 4);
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

    public ListWithHeaderBindingImpl(c1.c_2 bindingComponent, View root, TextView countView, TextView emptyView,
            RecyclerView listView, TextView titleView) {
        super(bindingComponent, root, countView, emptyView, listView, titleView);
    }
}
