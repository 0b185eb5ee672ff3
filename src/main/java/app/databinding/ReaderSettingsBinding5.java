/*
 * Binding for a reader settings panel made of fourteen nested setting bindings: four segmented,
 * seven switch and three slider. This class treats them as one unit. Y clears its own flags and
 * then calls Z on each child. b0 reports pending work if this object or any child has some. d0
 * marks this object and calls d0 on every child before calling i0, and j0 passes the lifecycle
 * owner down to each child. includedLayouts lists the item layouts included under four groups at
 * indexes 5 to 18.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import c1.c_2;

import ceui.pixiv.pshaft.R;

import q3.r_2;

public final class ReaderSettingsBinding5 extends ArtworkDetailBindingBase {
    public static final r_2 includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * Only this object's own bits live here; g0 sets bit 1, and d0 replaces the whole word with
     * 16384, which is 1 << 14.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new r_2(20);
        // Group 1 includes item_reader_setting_segmented four times at indexes 5 to 8. The name,
        // index and layout arrays line up by position, and each has four entries.
        includedLayouts.x(
                1,
                new String[]{"item_reader_setting_segmented", "item_reader_setting_segmented", "item_reader_setting_segmented", "item_reader_setting_segmented"},
                new int[]{5, 6, 7, 8},
                new int[]{
                        R.layout.item_reader_setting_segmented,
                        R.layout.item_reader_setting_segmented,
                        R.layout.item_reader_setting_segmented,
                        R.layout.item_reader_setting_segmented
                }
        );
        // Group 2 is one switch and then two sliders at 9 to 11. The child calls in Y, b0, d0 and
        // j0 follow the same type sequence: firstSwitchSetting, firstSliderSetting,
        // secondSliderSetting.
        includedLayouts.x(
                2,
                new String[]{"item_reader_setting_switch", "item_reader_setting_slider", "item_reader_setting_slider"},
                new int[]{9, 10, 11},
                new int[]{
                        R.layout.item_reader_setting_switch,
                        R.layout.item_reader_setting_slider,
                        R.layout.item_reader_setting_slider
                }
        );
        // Group 3 is four switches and a slider at 12 to 16. This matches the run from
        // secondSwitchSetting through fifthSwitchSetting, followed by thirdSliderSetting, in the
        // child calls.
        includedLayouts.x(
                3,
                new String[]{"item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_slider"},
                new int[]{12, 13, 14, 15, 16},
                new int[]{
                        R.layout.item_reader_setting_switch,
                        R.layout.item_reader_setting_switch,
                        R.layout.item_reader_setting_switch,
                        R.layout.item_reader_setting_switch,
                        R.layout.item_reader_setting_slider
                }
        );
        // Group 4 is two switches at 17 and 18, matching sixthSwitchSetting and
        // seventhSwitchSetting.
        includedLayouts.x(
                4,
                new String[]{"item_reader_setting_switch", "item_reader_setting_switch"},
                new int[]{17, 18},
                new int[]{R.layout.item_reader_setting_switch, R.layout.item_reader_setting_switch}
        );
        viewIds = new SparseIntArray();
        // The custom-brightness divider is the only plain view-ID entry. Its slot 19 comes just
        // after the last include index, 18.
        viewIds.put(R.id.divider_custom_brightness, 19);
    }

    @Override
    public final void Y() {
        // Own flags are cleared under the lock, but the child calls come after the block, so no
        // child call runs while this monitor is held.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        firstSegmentedSetting.Z();
        secondSegmentedSetting.Z();
        thirdSegmentedSetting.Z();
        fourthSegmentedSetting.Z();
        firstSwitchSetting.Z();
        firstSliderSetting.Z();
        secondSliderSetting.Z();
        secondSwitchSetting.Z();
        thirdSwitchSetting.Z();
        fourthSwitchSetting.Z();
        fifthSwitchSetting.Z();
        thirdSliderSetting.Z();
        sixthSwitchSetting.Z();
        seventhSwitchSetting.Z();
    }

    /**
     * Own flags are checked first, under the lock, and the method returns true at once if any bit
     * is set. The children are then checked in the fixed order with the lock released. It returns
     * false only when the own flags are zero and all fourteen children report nothing.
     */
    @Override
    public final boolean b0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (firstSegmentedSetting.b0()) {
            return true;
        }
        if (secondSegmentedSetting.b0()) {
            return true;
        }
        if (thirdSegmentedSetting.b0()) {
            return true;
        }
        if (fourthSegmentedSetting.b0()) {
            return true;
        }
        if (firstSwitchSetting.b0()) {
            return true;
        }
        if (firstSliderSetting.b0()) {
            return true;
        }
        if (secondSliderSetting.b0()) {
            return true;
        }
        if (secondSwitchSetting.b0()) {
            return true;
        }
        if (thirdSwitchSetting.b0()) {
            return true;
        }
        if (fourthSwitchSetting.b0()) {
            return true;
        }
        if (fifthSwitchSetting.b0()) {
            return true;
        }
        if (thirdSliderSetting.b0()) {
            return true;
        }
        if (sixthSwitchSetting.b0()) {
            return true;
        }
        if (seventhSwitchSetting.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Assigns rather than ORs, so a bit 1 left by g0 is dropped. For example, 16385
            // becomes 16384. i0 is called only after all fourteen child d0 calls.
            dirtyFlags = 16384L;
        }
        firstSegmentedSetting.d0();
        secondSegmentedSetting.d0();
        thirdSegmentedSetting.d0();
        fourthSegmentedSetting.d0();
        firstSwitchSetting.d0();
        firstSliderSetting.d0();
        secondSliderSetting.d0();
        secondSwitchSetting.d0();
        thirdSwitchSetting.d0();
        fourthSwitchSetting.d0();
        fifthSwitchSetting.d0();
        thirdSliderSetting.d0();
        sixthSwitchSetting.d0();
        seventhSwitchSetting.d0();
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object obj) {
        // The cast runs before the id is checked. Any non-null obj that is not a
        // LinearLabelBindingBase therefore throws ClassCastException, whatever localFieldId is.
        LinearLabelBindingBase binding = (LinearLabelBindingBase) obj;
        // For id 0, ORs in bit 1 and keeps the existing bits, so 16384 becomes 16385, and returns
        // true. Every other id returns false and leaves the flags unchanged.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j0(LifecycleOwner owner) {
        // The parent's j0 runs first, and then the same owner goes to each child in the fixed
        // order used by the other fan-out methods.
        super.j0(owner);
        firstSegmentedSetting.j0(owner);
        secondSegmentedSetting.j0(owner);
        thirdSegmentedSetting.j0(owner);
        fourthSegmentedSetting.j0(owner);
        firstSwitchSetting.j0(owner);
        firstSliderSetting.j0(owner);
        secondSliderSetting.j0(owner);
        secondSwitchSetting.j0(owner);
        thirdSwitchSetting.j0(owner);
        fourthSwitchSetting.j0(owner);
        fifthSwitchSetting.j0(owner);
        thirdSliderSetting.j0(owner);
        sixthSwitchSetting.j0(owner);
        seventhSwitchSetting.j0(owner);
    }

    public ReaderSettingsBinding5(c_2 bindingComponent, View view, View view2,
                                 ValueSliderBinding segmentedSettingBinding, LinearLabelBindingBase linearLabelBinding,
                                 LinearLabelBindingBase linearLabelBinding2, LinearLabelBindingBase linearLabelBinding3,
                                 SwitchItemBindingBase switchSettingBinding, SwitchItemBindingBase switchSettingBinding2,
                                 SwitchItemBindingBase switchSettingBinding3, ValueSliderBinding segmentedSettingBinding2,
                                 LinearLabelBindingBase linearLabelBinding4, SwitchItemBindingBase switchSettingBinding4,
                                 SwitchItemBindingBase switchSettingBinding5, SwitchItemBindingBase switchSettingBinding6,
                                 SwitchItemBindingBase switchSettingBinding7, ValueSliderBinding segmentedSettingBinding3) {
        // Forwards the component, two views and fourteen child bindings to the parent by position,
        // unchanged. Unlike DescriptionCardBinding, this constructor does not call d0.
        super(bindingComponent, view, view2, segmentedSettingBinding, linearLabelBinding, linearLabelBinding2, linearLabelBinding3,
                switchSettingBinding, switchSettingBinding2, switchSettingBinding3, segmentedSettingBinding2, linearLabelBinding4,
                switchSettingBinding4, switchSettingBinding5, switchSettingBinding6, switchSettingBinding7, segmentedSettingBinding3);
    }
}
