/*
 * Binds a viewer layout to TabPagerBindingBase, casting a TabLayout, Toolbar, title text,
 * ViewPager and a window_selector TextView from the slot array and tagging the root with this
 * binding. The root at slot 0 is a TopInsetLinearLayout, and d0 marks the new binding dirty at the
 * end of construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.TopInsetLinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class ViewerTabsBinding extends TabPagerBindingBase {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public ViewerTabsBinding(View view) {
        // 7 covers the root at slot 0 plus the six numbered ids in sViewIds.
        this(view, c1.i.f0(view, 7, null, sViewIds));
    }

    // Takes the views found for the layout's ids, indexed by the numbers in sViewIds.
    private ViewerTabsBinding(View view, Object[] bindings) {
        // The arguments are passed in the base's order: tabs from slot 5, toolbar from 2, title
        // from 3, pager from 6, then the window_selector text from 4.
        super(null, view, (TabLayout) bindings[5], (Toolbar) bindings[2], (TextView) bindings[3], (ViewPager) bindings[6], (TextView) bindings[4]);
        // The root must be a TopInsetLinearLayout; any other root type makes this cast throw
        // ClassCastException.
        TopInsetLinearLayout rootLayout = (TopInsetLinearLayout) bindings[0];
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
        sViewIds.put(R.id.app_bar, 1);
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.toolbar_title, 3);
        sViewIds.put(R.id.window_selector, 4);
        sViewIds.put(R.id.tab_layout, 5);
        sViewIds.put(R.id.view_pager, 6);
    }
}
