/*
 * Concrete binding for a user profile screen that takes twenty-nine views, from the app bar and
 * banner to the tabs and ViewPager2, and forwards them unchanged to AbstractUserProfileBinding.
 * viewIds maps twenty-nine ids to slots 1 through 29, but the two sets differ by one each way:
 * refreshLayout has no entry, and stats_strip at slot 19 has no matching parameter, so slot
 * numbers do not line up with parameter positions. A long mDirtyFlags, guarded by the object's
 * monitor, is set to 1 by d0, tested by b0, cleared by Y and never changed by g0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import ceui.pixiv.widgets.ProgressTextButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileBinding2 extends AbstractUserProfileBinding {
    /**
     * Slot numbers run from app_bar at 1 to view_pager at 29, in an order unrelated to the
     * constructor's parameter order.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 and is written only by d0 and Y below.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(ceui.pixiv.pshaft.R.id.app_bar, 1);
        viewIds.put(ceui.pixiv.pshaft.R.id.toolbar_layout, 2);
        viewIds.put(ceui.pixiv.pshaft.R.id.banner_placeholder, 3);
        viewIds.put(ceui.pixiv.pshaft.R.id.banner_image, 4);
        viewIds.put(ceui.pixiv.pshaft.R.id.premium_ring, 5);
        viewIds.put(ceui.pixiv.pshaft.R.id.user_avatar, 6);
        viewIds.put(ceui.pixiv.pshaft.R.id.premium_badge, 7);
        viewIds.put(ceui.pixiv.pshaft.R.id.msg_btn, 8);
        viewIds.put(ceui.pixiv.pshaft.R.id.follow_layout, 9);
        viewIds.put(ceui.pixiv.pshaft.R.id.follow, 10);
        viewIds.put(ceui.pixiv.pshaft.R.id.unfollow, 11);
        viewIds.put(ceui.pixiv.pshaft.R.id.profile_header, 12);
        viewIds.put(ceui.pixiv.pshaft.R.id.user_name, 13);
        viewIds.put(ceui.pixiv.pshaft.R.id.badge_official, 14);
        viewIds.put(ceui.pixiv.pshaft.R.id.user_handle, 15);
        viewIds.put(ceui.pixiv.pshaft.R.id.badges_row, 16);
        viewIds.put(ceui.pixiv.pshaft.R.id.badge_follows_you, 17);
        viewIds.put(ceui.pixiv.pshaft.R.id.badge_mypixiv, 18);
        viewIds.put(ceui.pixiv.pshaft.R.id.stats_strip, 19);
        viewIds.put(ceui.pixiv.pshaft.R.id.stat_following, 20);
        viewIds.put(ceui.pixiv.pshaft.R.id.stat_following_num, 21);
        viewIds.put(ceui.pixiv.pshaft.R.id.stat_mypixiv, 22);
        viewIds.put(ceui.pixiv.pshaft.R.id.stat_mypixiv_num, 23);
        viewIds.put(ceui.pixiv.pshaft.R.id.toolbar, 24);
        viewIds.put(ceui.pixiv.pshaft.R.id.toolbar_title, 25);
        viewIds.put(ceui.pixiv.pshaft.R.id.more_action, 26);
        viewIds.put(ceui.pixiv.pshaft.R.id.progress, 27);
        viewIds.put(ceui.pixiv.pshaft.R.id.tab_layout, 28);
        viewIds.put(ceui.pixiv.pshaft.R.id.view_pager, 29);
    }

    /**
     * Parameters are in alphabetical order by name; several neighbours share a type, e.g. follow
     * and unfollow are both ProgressTextButton and the four stat views alternate LinearLayout and
     * TextView, so arguments of equal type passed in the wrong order would compile.
     */
    public UserProfileBinding2(c1.c_2 bindingComponent, View root, AppBarLayout appBar, TextView badgeFollowsYou,
            TextView badgeMypixiv, TextView badgeOfficial, LinearLayout badgesRow, ImageView bannerImage,
            View bannerPlaceholder, ProgressTextButton follow, FrameLayout followLayout, ImageView moreAction,
            ImageView msgBtn, FrameLayout premiumBadge, View premiumRing, LinearLayout profileHeader,
            ProgressBar progress, SwipeRefreshLayout refreshLayout, LinearLayout statFollowing,
            TextView statFollowingNum, LinearLayout statMypixiv, TextView statMypixivNum, TabLayout tabLayout,
            Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView toolbarTitle,
            ProgressTextButton unfollow, CircleImageView userAvatar, TextView userHandle, TextView userName,
            ViewPager2 viewPager) {
        // Forwards all twenty-nine views in the same order, so this parameter list and the
        // parent's must stay aligned.
        super(bindingComponent, root, appBar, badgeFollowsYou, badgeMypixiv, badgeOfficial, badgesRow, bannerImage,
                bannerPlaceholder, follow, followLayout, moreAction, msgBtn, premiumBadge, premiumRing, profileHeader,
                progress, refreshLayout, statFollowing, statFollowingNum, statMypixiv, statMypixivNum, tabLayout,
                toolbar, toolbarLayout, toolbarTitle, unfollow, userAvatar, userHandle, userName, viewPager);
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Set before i0 runs, so b0 reports true from then until Y clears it.
            this.mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            // Read under the same lock as the writes in d0 and Y, since a long is not guaranteed
            // atomic without it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        // Returns false for every id and leaves the flags as they are.
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Resets to 0, so b0 returns false until the next d0.
            this.mDirtyFlags = 0L;
        }
    }
}
