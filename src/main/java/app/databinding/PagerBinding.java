/*
 * Holds two FrameLayout tabs and a FixedViewPager as final fields; leftTab and rightTab share a
 * type, so only the constructor's argument order keeps them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import ceui.lisa.view.FixedViewPager;

public abstract class PagerBinding extends c1.i {

    public final FrameLayout leftTab;

    public final FrameLayout rightTab;

    public final FixedViewPager pager;

    public PagerBinding(c1.c_2 bindComponent, View root, FrameLayout leftTab, FrameLayout rightTab, FixedViewPager pager) {
        super(0, root, bindComponent);
        this.leftTab = leftTab;
        this.rightTab = rightTab;
        this.pager = pager;
    }
}
