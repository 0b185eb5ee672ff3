/*
 * Binds the main screen layout: an app bar, toolbar, tag flow, tabs, a flowing drawer with its
 * menu, a view pager and a hint list. The public constructor passes the root, a slot count of 11
 * and sViewsWithIds to c1.i.f0 and hands the resulting array to the private constructor. The
 * private constructor casts seven slots into MainActivityBindingBase, tags the root with this
 * binding and calls d0. d0 sets dirtyFlags, Y clears it and b0 reports whether it is nonzero, each
 * under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.TopInsetLinearLayout;
import ceui.pixiv.widgets.V3TagFlowView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.mxn.soul.flowingdrawer_core.FlowingMenuLayout;

public final class MainBinding extends MainActivityBindingBase {

    /**
     * -1 is nonzero, so b0 returns true until Y resets it.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_parent, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.search_tags_flow, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.drawerlayout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.menulayout, 8);
        sViewsWithIds.put(R.id.id_container_menu, 9);
        sViewsWithIds.put(R.id.hint_list, 10);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    public MainBinding(View root) {
        // Eleven slots: index 0 plus indices 1 through 10 from sViewsWithIds.
        this(root, c1.i.f0(root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by their ids.
    private MainBinding(View root, Object[] bindings) {
        // Arguments follow the alphabetical order of their id names (app_bar, drawerlayout,
        // hint_list, search_tags_flow, and so on), so a new view must be inserted in that order,
        // not by its index.
        super(null, root, (AppBarLayout) bindings[2], (FlowingDrawer) bindings[6], (RecyclerView) bindings[10],
                (V3TagFlowView) bindings[4], (TabLayout) bindings[5], (Toolbar) bindings[3], (ViewPager) bindings[7]);
        FrameLayout containerMenu = (FrameLayout) bindings[9];
        FlowingMenuLayout menuLayout = (FlowingMenuLayout) bindings[8];
        CoordinatorLayout topParent = (CoordinatorLayout) bindings[1];
        ((TopInsetLinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
}
