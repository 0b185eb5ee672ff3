/*
 * Binds the home fragment layout to typed views. The public constructor hands the root, a slot
 * count of 15 and a table that gives fourteen view ids slots 1 to 14 to c1.i.f0. The private
 * constructor casts entries of the returned array to the header, toggles, list containers and
 * buttons its parent takes, tags the root with this binding and calls d0. Y, b0 and d0 share one
 * dirty-flag word under the instance lock, and g0 accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.lisa.view.SegmentedToggleLayout;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.witstudio.widget.WitRoundLinearLayout;

public final class HomeFragmentBinding extends SegmentedHeaderBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starts as -1, so b0 reports pending work; the constructor's d0 call then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.head, 1);
        sViewIdMap.put(R.id.drawerButton, 2);
        sViewIdMap.put(R.id.searchBar, 3);
        sViewIdMap.put(R.id.imagesTitleBlockLayout, 4);
        sViewIdMap.put(R.id.see_more, 5);
        sViewIdMap.put(R.id.user_recmd_fragment, 6);
        sViewIdMap.put(R.id.content_item, 7);
        sViewIdMap.put(R.id.dynamic_title_layout, 8);
        sViewIdMap.put(R.id.dynamic_type_toggle, 9);
        sViewIdMap.put(R.id.dynamic_actions, 10);
        sViewIdMap.put(R.id.timeline_toggle, 11);
        sViewIdMap.put(R.id.restrict_toggle, 12);
        sViewIdMap.put(R.id.illust_list_container, 13);
        sViewIdMap.put(R.id.novel_list_container, 14);
    }

    public HomeFragmentBinding(View root) {
        // 15 is one more than the highest slot in sViewIdMap, leaving slot 0 for the LinearLayout
        // cast below.
        this(root, c1.i.f0(root, 15, null, sViewIdMap));
    }

    // Views are collected from the layout first, at the indices registered in sViewIdMap.
    private HomeFragmentBinding(View root, Object[] bindings) {
        // Slots 4, 6 and 10 are not passed; slot 11 is cast to ImageView and slot 3 to
        // ImageButton, so the matching views must have those types or the cast throws.
        super(null, root, (WitRoundLinearLayout) bindings[7], (ImageButton) bindings[2],
                (RelativeLayout) bindings[8], (SegmentedToggleLayout) bindings[9], (View) bindings[1],
                (FrameLayout) bindings[13], (FrameLayout) bindings[14], (SegmentedToggleLayout) bindings[12],
                (ImageButton) bindings[3], (TextView) bindings[5], (ImageView) bindings[11]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }
}
