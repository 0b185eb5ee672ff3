/*
 * Binding over ListBindingBase whose public constructor takes the views directly and passes them
 * up unchanged, instead of casting them from a slot array. Its flag methods match the others: Y
 * clears the flag, b0 reports nonzero, d0 sets it to 1 and calls i0, and g0 refuses every
 * variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class ListSectionBinding2 extends ListBindingBase {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Has no initialiser, so it starts at 0. The constructor does not call d0, so b0 returns false
     * until d0 runs.
     */
    public long mDirtyFlags;

    public ListSectionBinding2(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView3) {
        super(bindingComponent, view, textView, textView2, recyclerView, linearLayout, textView3);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    static {
        sViewIds.put(R.id.title, 1);
        sViewIds.put(R.id.count, 2);
        sViewIds.put(R.id.loading, 3);
        sViewIds.put(R.id.empty, 4);
        sViewIds.put(R.id.list, 5);
    }
}
