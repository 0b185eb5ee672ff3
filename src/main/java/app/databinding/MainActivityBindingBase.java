/*
 * Abstract holder for the main activity's views: the constructor forwards 0, the root and the
 * binding component to c1.i and keeps the app bar, flowing drawer, recycler view, tag flow view,
 * tab layout, toolbar and view pager in public final fields. Subclasses supply these views
 * positionally, in the parameter order shown.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.widgets.V3TagFlowView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;

public abstract class MainActivityBindingBase extends c1.i {
    public final AppBarLayout appBar;
    public final FlowingDrawer drawer;
    public final RecyclerView recyclerView;
    public final V3TagFlowView tagFlowView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public MainActivityBindingBase(c1.c_2 bindingComponent, View root, AppBarLayout appBar, FlowingDrawer drawer, RecyclerView recyclerView, V3TagFlowView tagFlowView, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(0, root, bindingComponent);
        this.appBar = appBar;
        this.drawer = drawer;
        this.recyclerView = recyclerView;
        this.tagFlowView = tagFlowView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
