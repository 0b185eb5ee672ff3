/*
 * Binds a tabbed home layout to TabsBindingBase. The head ImageView, Toolbar, title text,
 * TabLayout and ViewPager are cast from slots 1 to 5 and passed up, the root is tagged with this
 * binding, and d0 marks it dirty. The Y, b0 and d0 methods keep the same lock-guarded flag cycle
 * as the other bindings, and g0 accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;

import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding extends TabsBindingBase {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public HomeTabsBinding(View view) {
        // 6 is the root at slot 0 plus the five numbered slots in sViewIds.
        this(view, c1.i.f0(view, 6, null, sViewIds));
    }

    // Takes the views found for the layout's ids, indexed by the numbers in sViewIds.
    private HomeTabsBinding(View view, Object[] bindings) {
        // The cast order 1, 4, 2, 3, 5 follows TabsBindingBase's parameter list, not slot order; a
        // wrong cast fails here with ClassCastException.
        super(null, view, (ImageView) bindings[1], (TabLayout) bindings[4], (Toolbar) bindings[2], (TextView) bindings[3], (ViewPager) bindings[5]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        d0();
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    static {
        sViewIds.put(R.id.head, 1);
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.toolbar_title, 3);
        sViewIds.put(R.id.tab_layout, 4);
        sViewIds.put(R.id.view_pager, 5);
    }
}
