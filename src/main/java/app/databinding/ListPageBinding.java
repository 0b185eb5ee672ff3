/*
 * Binds a list page layout. f0 fills six slots, and the private constructor casts the error text,
 * loading ProgressBar, RecyclerView and Toolbar for ListToolbarBinding. The public constructor
 * then tags the LinearLayout root with this binding and calls d0. Y, b0 and d0 share mDirtyFlags
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class ListPageBinding extends ListToolbarBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.toolbar, 1);
        idIndexMap.put(R.id.refreshLayout, 2);
        idIndexMap.put(R.id.recycler_view, 3);
        idIndexMap.put(R.id.loading_view, 4);
        idIndexMap.put(R.id.error_text, 5);
    }

    public long mDirtyFlags = -1L;

    public ListPageBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 6, null, idIndexMap));
        rootView.setTag(R.id.dataBinding, this);
        d0();
    }

    // bindings[0] is the root view; the other indexes come from idIndexMap.
    private ListPageBinding(View rootView, Object[] bindings) {
        // Arguments are ordered alphabetically by id name, with error_text at slot 5 first and
        // toolbar at slot 1 last.
        super(null, rootView, (TextView) bindings[5], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (Toolbar) bindings[1]);
        // The cast still runs, so a non-null view at slot 2 that is not a FrameLayout throws
        // ClassCastException; a null slot passes.
        FrameLayout refreshLayout = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        this.i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) { return false; }
}
