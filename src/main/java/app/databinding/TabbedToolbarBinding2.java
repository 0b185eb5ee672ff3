/*
 * Abstract binding that holds six final views for a toolbar screen with tabs, a ProgressBar, a
 * Toolbar with title and subtitle TextViews, a TabLayout and a ViewPager, each stored by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedToolbarBinding2 extends c1.i {
    /**
     * Assigned 0 once in the static initializer below.
     */
    public static final int DEFAULT_FLAGS;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewPager viewPager;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * titleText and subtitleText share a type, so swapping them compiles; every other argument has
     * a distinct type.
     */
    public TabbedToolbarBinding2(c1.c_2 _bindingComponent, View _root, ProgressBar progressBar, TextView titleText, TabLayout tabLayout, Toolbar toolbar, TextView subtitleText, ViewPager viewPager) {
        super(0, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
