/*
 * Binds a TopInsetLinearLayout root with an app bar, toolbar, title, tab layout, view pager and a
 * loading ProgressBar. It keeps one dirty flag that d0 raises in the constructor and Y clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.TopInsetLinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class YearsBinding extends TabbedPagerBindingBase {

    /**
     * Slots 1 to 6 cover the six views and slot 0 holds the root, which is why the public
     * constructor passes 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.toolbar_title, 3);
        viewIds.put(R.id.tab_layout, 4);
        viewIds.put(R.id.view_pager, 5);
        viewIds.put(R.id.years_loading, 6);
    }

    public long dirtyFlags = -1L;

    public YearsBinding(View root) {
        this(root, c1.i.f0(root, 7, null, viewIds));
    }

    // Views are mapped once and handed on, so the layout is only walked a single time.
    private YearsBinding(View root, Object[] bindings) {
        // The superclass takes tabs, toolbar, title, pager and progress bar in that order, which
        // is slots 4, 2, 3, 5 and 6. The app bar in slot 1 is not passed on.
        super(null, root, (TabLayout) bindings[4],(Toolbar) bindings[2],(TextView) bindings[3],(ViewPager) bindings[5],(ProgressBar) bindings[6]);
        ((TopInsetLinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void Y() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean g0(final int fieldId, final Object object) {
        return false;
    }

}
