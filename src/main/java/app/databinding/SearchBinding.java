/*
 * Binds a search screen whose views are listed in a static id table, with a single dirty flag
 * guarded by the instance lock. The constructor only passes the found views to SearchBindingBase
 * and does not call d0, so mDirtyFlags stays 0 and b0 returns false until d0 sets it to 1 and
 * calls i0. Y resets the flag to 0, and g0 returns false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.pshaft.R;

public final class SearchBinding extends SearchBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ten ids map to slots 1 through 10, from toolbar at 1 to search_empty at 10. The table is
        // static and shared by every instance.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.parent_linear, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.search_input, 6);
        sViewsWithIds.put(R.id.search_clear, 7);
        sViewsWithIds.put(R.id.category_container, 8);
        sViewsWithIds.put(R.id.search_results_container, 9);
        sViewsWithIds.put(R.id.search_empty, 10);
    }

    /**
     * Seven views are passed on unchanged. The table's scroll_view, parent_linear and search_empty
     * entries have no parameter here.
     */
    public SearchBinding(c1.c_2 bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton, TextView textView, EditText editText, LinearLayout linearLayout3, Toolbar toolbar) {
        super(bindingComponent, view, linearLayout, linearLayout2, imageButton, textView, editText, linearLayout3, toolbar);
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
