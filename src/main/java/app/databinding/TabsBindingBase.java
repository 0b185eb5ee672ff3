/*
 * Holds a tabbed screen's icon, TabLayout, toolbar, title text and ViewPager, set once after c1.i
 * gets 0, the root view and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBindingBase extends c1.i {
    public final ImageView icon;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * The icon comes first and there is no count text; each argument lands in the field of its own
     * type.
     */
    public TabsBindingBase(c1.c_2 bindingComponent, View view, ImageView imageView, TabLayout tabLayout, Toolbar toolbar, TextView textView, ViewPager viewPager) {
        super(0, view, bindingComponent);
        this.icon = imageView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.viewPager = viewPager;
    }
}
