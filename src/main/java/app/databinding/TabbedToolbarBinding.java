/*
 * Binds a TopInsetLinearLayout root holding a toolbar, its title, a tab layout and a view pager.
 * It keeps one dirty flag that the constructor raises through d0 and Y clears.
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

public final class TabbedToolbarBinding extends TabbedToolbarBindingBase {

    /**
     * Slots 1 to 4 hold the toolbar, title, tabs and pager, and slot 0 is the root, so the public
     * constructor passes 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.toolbar_title, 2);
        viewIds.put(R.id.tab_layout, 3);
        viewIds.put(R.id.view_pager, 4);
    }

    public long dirtyFlags = -1L;

    public TabbedToolbarBinding(View root) {
        this(root, c1.i.f0(root, 5, null, viewIds));
    }

    // Views are mapped once and handed on, so the layout is only walked a single time.
    private TabbedToolbarBinding(View root, Object[] bindings) {
        // The superclass takes tabs, toolbar, title and pager in that order, so the slots are
        // passed as 3, 1, 2, 4. Each cast throws ClassCastException if the layout holds a
        // different widget type under that id.
        super(null, root, (TabLayout) bindings[3],(Toolbar) bindings[1],(TextView) bindings[2],(ViewPager) bindings[4]);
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
