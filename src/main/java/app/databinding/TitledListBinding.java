/*
 * Binds a titled list made of a title text, a count text and a RecyclerView, whose ids sit in a
 * static table. The constructor only forwards the views to SearchResultBinding, so mDirtyFlags
 * stays at 0 until d0 sets it to 1 and calls i0. Y clears the flag, b0 reads it under the lock and
 * g0 returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class TitledListBinding extends SearchResultBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids title, count and list take slots 1, 2 and 3.
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public TitledListBinding(c1.c_2 bindingComponent, View view, TextView textView, RecyclerView recyclerView, TextView textView2) {
        super(bindingComponent, view, textView, recyclerView, textView2);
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
