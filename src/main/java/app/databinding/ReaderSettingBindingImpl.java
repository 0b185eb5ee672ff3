/*
 * Binds a reader settings panel built from five included item layouts plus a divider. sIncludes is
 * handed to f0 alongside the id table. The constructor casts the included slots to their binding
 * types and links each one back to this binding. Every override except g0 forwards to the five
 * child bindings after handling this binding's own mDirtyFlags, which is kept under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ceui.pixiv.pshaft.R;

public final class ReaderSettingBindingImpl extends ButtonGroupBinding {

    public static final q3.r_2 sIncludes = new q3.r_2(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The three arrays are parallel: position k pairs a layout name with a slot number and a
        // layout resource, covering slots 2 to 6. The leading 1 matches the LinearLayout that the
        // constructor reads from slot 1.
        sIncludes.x(1,
            new String[] {"item_reader_setting_segmented", "item_reader_setting_segmented", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_slider"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.item_reader_setting_segmented, R.layout.item_reader_setting_segmented, R.layout.item_reader_setting_switch, R.layout.item_reader_setting_switch, R.layout.item_reader_setting_slider});
        sViewsWithIds = new SparseIntArray();
        // Slot 7 comes after the five included slots and holds the divider, which is passed to the
        // superclass as a plain View.
        sViewsWithIds.put(R.id.divider_flip_mode, 7);
    }

    public ReaderSettingBindingImpl(View root) {
        this(root, c1.i.f0(root, 8, sIncludes, sViewsWithIds));
    }

    private ReaderSettingBindingImpl(View root, Object[] bindings) {
        // Each cast must match its include layout: segmented rows are LinearLabelBindingBase,
        // switches SwitchItemBindingBase, the slider ValueSliderBinding.
        super(null, root
            , (View) bindings[7]
            , (ValueSliderBinding) bindings[6]
            , (LinearLabelBindingBase) bindings[3]
            , (LinearLabelBindingBase) bindings[2]
            , (SwitchItemBindingBase) bindings[5]
            , (SwitchItemBindingBase) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // the included bindings point back to this one as their container
        c1.i third = this.thirdControl;
        if (third != null) {
            third.i_2 = this;
        }
        c1.i first = this.firstControl;
        if (first != null) {
            first.i_2 = this;
        }
        c1.i fifth = this.fifthControl;
        if (fifth != null) {
            fifth.i_2 = this;
        }
        c1.i second = this.secondControl;
        if (second != null) {
            second.i_2 = this;
        }
        c1.i fourth = this.fourthControl;
        if (fourth != null) {
            fourth.i_2 = this;
        }
        root.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The children are handled after this binding's own flags, in the fixed order fifth,
        // first, fourth, second, third. b0, d0 and j0 use the same order.
        fifthControl.Z();
        firstControl.Z();
        fourthControl.Z();
        secondControl.Z();
        thirdControl.Z();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that reports true, so later children are not asked.
        if (fifthControl.b0()) {
            return true;
        }
        if (firstControl.b0()) {
            return true;
        }
        if (fourthControl.b0()) {
            return true;
        }
        if (secondControl.b0()) {
            return true;
        }
        if (thirdControl.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // The value 32 lies above bit 1, which g0 sets, so a call to g0(0, …) after d0 leaves
            // the flags at 33.
            mDirtyFlags = 32L;
        }
        fifthControl.d0();
        firstControl.d0();
        fourthControl.d0();
        secondControl.d0();
        thirdControl.d0();
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) {
        // Only field id 0 is tracked: it ORs in bit 1 and returns true. Any other id leaves the
        // flags alone and returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j0(androidx.lifecycle.LifecycleOwner owner) {
        // The owner goes to the superclass first, then to each child in the shared order.
        super.j0(owner);
        fifthControl.j0(owner);
        firstControl.j0(owner);
        fourthControl.j0(owner);
        secondControl.j0(owner);
        thirdControl.j0(owner);
    }
}
