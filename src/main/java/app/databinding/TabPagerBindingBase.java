/*
 * Holds the views of a tabbed pager screen: a TabLayout, a toolbar, a title text, a ViewPager and
 * a count text. c1.i receives 0, the root view and the component before the fields are set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends c1.i {
    public static final int NO_ID = 0;
    public final TextView countText;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * The two TextViews arrive third and seventh; the first becomes the title and the second the
     * count.
     */
    public TabPagerBindingBase(c1.c_2 bindingComponent, View view, TabLayout tabLayout, Toolbar toolbar, TextView textView, ViewPager viewPager, TextView textView2) {
        super(0, view, bindingComponent);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.viewPager = viewPager;
        this.countText = textView2;
    }
}
