/*
 * Abstract binding that keeps one final FixedViewPager reference and hands the root and component
 * to c1.i with a leading 0.
 */
package app.databinding;

import android.view.View;

import ceui.lisa.view.FixedViewPager;

public abstract class FixedPagerBinding extends c1.i {
    public final FixedViewPager pager;

    public FixedPagerBinding(c1.c_2 _bindingComponent, View _root, FixedViewPager pager) {
        super(0, _root, _bindingComponent);
        this.pager = pager;
    }
}
