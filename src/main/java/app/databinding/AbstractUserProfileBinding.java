/*
 * Base binding for a user profile screen. It holds a collapsing app bar with cover, avatar, badge
 * and verified icons; title, count, stats, bio and links text; follow and message
 * ProgressTextButtons; a SwipeRefreshLayout; a loading bar; and a TabLayout with a ViewPager2. The
 * constructor only assigns its twenty-nine view arguments to final fields, so each argument's
 * position decides which field its view lands in.
 */
package app.databinding;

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

public abstract class AbstractUserProfileBinding extends c1.i {
    /**
     * With eight TextView, four LinearLayout, three ImageView, two FrameLayout, two
     * ProgressTextButton and two plain View parameters, a swapped pair of the same type still
     * compiles. For example, exchanging the two ProgressTextButton arguments would put the message
     * button into followButton.
     */
    public AbstractUserProfileBinding(c1.c_2 bindingComponent, View view, AppBarLayout appBarLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, ImageView imageView, View view2, ProgressTextButton progressTextButton, FrameLayout frameLayout, ImageView imageView2, ImageView imageView3, FrameLayout frameLayout2, View view3, LinearLayout linearLayout2, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout3, TextView textView4, LinearLayout linearLayout4, TextView textView5, TabLayout tabLayout, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView6, ProgressTextButton progressTextButton2, CircleImageView circleImageView, TextView textView7, TextView textView8, ViewPager2 viewPager2) {
        // Every field is final, so it must be set in this constructor and cannot be replaced
        // afterwards.
        super(0, view, bindingComponent);
        this.appBar = appBarLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.headerRow = linearLayout;
        this.cover = imageView;
        this.overlay = view2;
        this.followButton = progressTextButton;
        this.frame = frameLayout;
        this.badgeIcon = imageView2;
        this.verifiedIcon = imageView3;
        this.badgeFrame = frameLayout2;
        this.divider = view3;
        this.statsRow = linearLayout2;
        this.loadingBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
        this.bioRow = linearLayout3;
        this.bioText = textView4;
        this.linksRow = linearLayout4;
        this.linksText = textView5;
        this.tabs = tabLayout;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbarTitle = textView6;
        this.messageButton = progressTextButton2;
        this.avatar = circleImageView;
        this.followersText = textView7;
        this.followingText = textView8;
        this.pager = viewPager2;
    }

    public final AppBarLayout appBar;
    public final CircleImageView avatar;
    public final FrameLayout badgeFrame;
    public final ImageView badgeIcon;
    public final LinearLayout bioRow;
    public final TextView bioText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView countText;
    public final View divider;
    public final ImageView cover;
    public final FrameLayout frame;
    public final ProgressTextButton followButton;
    public final TextView followersText;
    public final TextView followingText;
    public final LinearLayout headerRow;
    public final LinearLayout linksRow;
    public final TextView linksText;
    public final ProgressBar loadingBar;
    public final ProgressTextButton messageButton;
    public final View overlay;
    public final ViewPager2 pager;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView subtitleText;
    public final LinearLayout statsRow;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView titleText;
    public final ImageView verifiedIcon;
}
