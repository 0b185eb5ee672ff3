/*
 * Abstract holder for the main screen's thirteen views: a DrawerLayout, a content frame, header,
 * search, navigation and bottom layouts, a BottomNavigationView, a menu button, an avatar, three
 * texts and a DrawerLayoutViewPager. The constructor stores each view once after passing 0, the
 * root and the component to c1.i. Nothing here reads or changes the views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import ceui.lisa.view.DrawerLayoutViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainBaseBinding extends c1.i {

    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout navContainer;
    public final RelativeLayout searchLayout;
    public final LinearLayout bottomLayout;
    public final BottomNavigationView bottomNavigation;
    public final ImageButton menuButton;
    public final TextView titleText;
    public final CircleImageView avatarImage;
    public final TextView subtitleText;
    public final TextView footerText;
    public final DrawerLayoutViewPager viewPager;

    /**
     * Three LinearLayouts and three TextViews share types. Swapping headerLayout, bottomLayout or
     * navContainer, or titleText, subtitleText or footerText, in a call still compiles but binds
     * the wrong view, so keep the parameter order.
     */
    public MainBaseBinding(c1.c_2 bindingComponent, View rootView, FrameLayout contentFrame, LinearLayout headerLayout, RelativeLayout searchLayout, DrawerLayout drawerLayout, LinearLayout bottomLayout, ImageButton menuButton, LinearLayout navContainer, BottomNavigationView bottomNavigation, TextView titleText, CircleImageView avatarImage, TextView subtitleText, TextView footerText, DrawerLayoutViewPager viewPager) {
        super(0, rootView, bindingComponent);
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.searchLayout = searchLayout;
        this.drawerLayout = drawerLayout;
        this.bottomLayout = bottomLayout;
        this.menuButton = menuButton;
        this.navContainer = navContainer;
        this.bottomNavigation = bottomNavigation;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.viewPager = viewPager;
    }
}
