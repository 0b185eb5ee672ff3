/*
 * Concrete MainBaseBinding for the main screen and its drawer: the constructor forwards the bind
 * component, the root and thirteen views unchanged, and the class adds a one-bit dirty mask
 * changed under the instance lock. d0 sets the mask to 1 and calls i0, b0 reports whether it is
 * set, Y clears it, and g0 handles no field ids and always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import ceui.lisa.view.DrawerLayoutViewPager;
import ceui.pixiv.pshaft.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainDrawerBinding extends MainBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Never set in the constructor, so it holds 0 after construction and b0 returns false until d0
     * runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_host, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.navigation_view, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
        sViewsWithIds.put(R.id.drawer_content, 5);
        sViewsWithIds.put(R.id.drawer_header, 6);
        sViewsWithIds.put(R.id.user_head, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.user_plan_badge, 9);
        sViewsWithIds.put(R.id.user_email, 10);
        sViewsWithIds.put(R.id.drawer_switch_account, 11);
        sViewsWithIds.put(R.id.drawer_sections, 12);
    }

    /**
     * Arguments reach MainBaseBinding in this same order, so callers must follow it exactly;
     * drawerHeader, drawerContent and drawerSections are all LinearLayouts, and userName,
     * userEmail and userPlanBadge are all TextViews, so a swap within either group still compiles.
     */
    public MainDrawerBinding(c1.c_2 bindComponent,
            View view, FrameLayout fragmentCover, LinearLayout drawerHeader,
            RelativeLayout drawerSwitchAccount, DrawerLayout drawerLayout, LinearLayout drawerContent,
            ImageButton menuButton, LinearLayout drawerSections, BottomNavigationView bottomNav,
            TextView userName, CircleImageView userHead, TextView userEmail,
            TextView userPlanBadge, DrawerLayoutViewPager viewPager) {
        super(bindComponent, view, fragmentCover, drawerHeader, drawerSwitchAccount,
                drawerLayout, drawerContent, menuButton, drawerSections, bottomNav,
                userName, userHead, userEmail, userPlanBadge, viewPager);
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
