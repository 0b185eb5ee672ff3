/*
 * Binds a LinearLayout holding a TabLayout and a ViewPager. The constructor collects three slots,
 * passes the tab layout and the pager to TabPagerBinding, tags the root with this binding and runs
 * d0, which sets one dirty bit and calls i0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding extends TabPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public TabsLayoutBinding(View view) {
        this(view, c1.i.f0(view, 3, null, sViewsWithIds));
    }

    private TabsLayoutBinding(View view, Object[] bindings) {
        // Unlike the other subclasses in these bindings, the slots go to the superclass in
        // ascending order: the tab layout from slot 1, then the pager from slot 2.
        super(null, view, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        return false;
    }

}
