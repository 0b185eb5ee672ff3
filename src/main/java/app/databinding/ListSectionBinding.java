/*
 * Concrete TitleListBinding whose four views arrive ready-made through the constructor instead of
 * from slot mapping, with a one-bit dirty mask changed under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class ListSectionBinding extends TitleListBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    /**
     * mDirtyFlags is not set here, so it starts at Java's default of 0 and b0 returns false until
     * d0 sets it to 1.
     */
    public ListSectionBinding(c1.c_2 bindComponent, View root,
            TextView title, TextView count, RecyclerView list, TextView empty) {
        // title, count and empty are all TextViews, so only their position in this call tells them
        // apart.
        super(bindComponent, root, title, count, list, empty);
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
