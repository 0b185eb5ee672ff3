/*
 * Abstract base holding a TabLayout, Toolbar, title TextView and ViewPager, each final and set
 * once after the c1.i constructor receives 0, root and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedToolbarBindingBase extends c1.i {

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final TextView title;

    public final ViewPager viewPager;

    /**
     * All four parameter types differ, so a misordered call fails to compile rather than binding
     * the wrong view.
     */
    public TabbedToolbarBindingBase(c1.c_2 bindingComponent, View root,
            TabLayout tabs, Toolbar toolbar, TextView title, ViewPager viewPager) {
        super(0, root, bindingComponent);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.title = title;
        this.viewPager = viewPager;
    }

}
