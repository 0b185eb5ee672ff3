/*
 * Keeps a TabLayout and a ViewPager together in final fields. The constructor stores them after
 * passing 0, the root and the binding component to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends c1.i {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding(c1.c_2 bindingComponent, View root
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(0, root, bindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
