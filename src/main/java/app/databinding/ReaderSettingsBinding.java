/*
 * Binds a settings panel built from four included layouts: three segmented rows and one slider
 * row. The static block pairs each include with a slot and a layout, and the constructor casts
 * those slots to child bindings, points each child's i_2 back at this binding and marks everything
 * dirty. After that, d0, b0, Y and j0 each act on this binding first and then on settingOne,
 * settingThree, settingTwo and settingFour, in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import ceui.pixiv.pshaft.R;

public final class ReaderSettingsBinding extends app.databinding.ReaderSettingsBaseBinding {
    public static final q3.r_2 sIncludes = new q3.r_2(6);

    public long mDirtyFlags = -1L;

    static {
        // The three arrays line up by position: slots 2 and 3 are segmented rows, slot 4 is the
        // slider and slot 5 is segmented, matching the casts in the constructor. All three arrays
        // must change together.
        sIncludes.x(1,
            new String[] {"item_reader_setting_segmented", "item_reader_setting_segmented", "item_reader_setting_slider", "item_reader_setting_segmented"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_reader_setting_segmented,
                R.layout.item_reader_setting_segmented,
                R.layout.item_reader_setting_slider,
                R.layout.item_reader_setting_segmented});
    }

    public ReaderSettingsBinding(View view) {
        this(view, c1.i.f0(view, 6, sIncludes, null));
    }

    private ReaderSettingsBinding(View view, Object[] bindings) {
        super(null, view, (app.databinding.LinearLabelBindingBase) bindings[5],
                (app.databinding.LinearLabelBindingBase) bindings[2],
                (app.databinding.LinearLabelBindingBase) bindings[3],
                (app.databinding.ValueSliderBinding) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // the included bindings report to this binding
        c1.i four = settingFour;
        if (four != null) {
            four.i_2 = this;
        }
        c1.i one = settingOne;
        if (one != null) {
            one.i_2 = this;
        }
        c1.i three = settingThree;
        if (three != null) {
            three.i_2 = this;
        }
        c1.i two = settingTwo;
        if (two != null) {
            two.i_2 = this;
        }
        view.setTag(R.id.dataBinding, this);

        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                // Assigns bit 0x10 and drops any others, including a 0x1 set earlier by g0.
                mDirtyFlags = 0x10L;
        }
        // The children are dereferenced here without the null tests used in the constructor, so
        // every include must be present before d0 runs.
        settingOne.d0();
        settingThree.d0();
        settingTwo.d0();
        settingFour.d0();
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that reports true, so later children are not queried.
        if (settingOne.b0()) {
            return true;
        }
        if (settingThree.b0()) {
            return true;
        }
        if (settingTwo.b0()) {
            return true;
        }
        if (settingFour.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        settingOne.Z();
        settingThree.Z();
        settingTwo.Z();
        settingFour.Z();
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        // The cast runs before the fieldId test, so object must be a LinearLabelBindingBase or
        // null, whatever the id.
        LinearLabelBindingBase changed = (LinearLabelBindingBase) object;
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1, so after the constructor's d0 a call with fieldId 0 moves
                    // the flags from 0x10 to 0x11.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void j0(androidx.lifecycle.LifecycleOwner owner) {
        super.j0(owner);
        settingOne.j0(owner);
        settingThree.j0(owner);
        settingTwo.j0(owner);
        settingFour.j0(owner);
    }
}
