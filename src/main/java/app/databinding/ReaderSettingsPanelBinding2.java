/*
 * Binds a panel of ten included setting rows: seven sliders, one segmented control, one switch and
 * one scroll item, listed in a static include table. The constructor only passes the child
 * bindings to the superclass; it neither sets mDirtyFlags nor calls d0, so the flags keep the Java
 * default of 0 until d0 runs. Y, d0 and j0 forward to all ten children in one fixed order, and b0
 * reports dirty when this binding or any child is.
 */
package app.databinding;

import android.view.View;

import ceui.pixiv.pshaft.R;

public final class ReaderSettingsPanelBinding2 extends ReaderColorSettingBinding {
    public static final q3.r_2 sIncludes;
    public long mDirtyFlags;

    static {
        q3.r_2 includedLayouts = new q3.r_2(12);
        sIncludes = includedLayouts;
        // Registers ten layouts under slot 1 as slots 2 through 11. Seven of them share the slider
        // layout, so only the slot tells them apart.
        includedLayouts.x(1, new String[]{"item_reader_setting_slider", "item_reader_setting_slider", "item_reader_setting_slider", "item_reader_setting_slider", "item_reader_setting_slider", "item_reader_setting_segmented", "item_reader_setting_slider", "item_reader_setting_switch", "item_reader_setting_scroll", "item_reader_setting_slider"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.item_reader_setting_slider, R.layout.item_reader_setting_slider, R.layout.item_reader_setting_slider, R.layout.item_reader_setting_slider, R.layout.item_reader_setting_slider, R.layout.item_reader_setting_segmented, R.layout.item_reader_setting_slider, R.layout.item_reader_setting_switch, R.layout.item_reader_setting_scroll, R.layout.item_reader_setting_slider});
    }

    /**
     * Arguments after the view go to the superclass in the order given. Seven of them share the
     * ValueSliderBinding type, so swapping two would still compile.
     */
    public ReaderSettingsPanelBinding2(c1.c_2 bindingComponent, View view, SwitchItemBindingBase switchItemBindingBase, LinearLabelBindingBase linearLabelBindingBase, LinearTextBinding2 linearTextBinding2, ValueSliderBinding valueSliderBinding, ValueSliderBinding valueSliderBinding2, ValueSliderBinding valueSliderBinding3, ValueSliderBinding valueSliderBinding4, ValueSliderBinding valueSliderBinding5, ValueSliderBinding valueSliderBinding6, ValueSliderBinding valueSliderBinding7) {
        super(bindingComponent, view, switchItemBindingBase, linearLabelBindingBase, linearTextBinding2, valueSliderBinding, valueSliderBinding2, valueSliderBinding3, valueSliderBinding4, valueSliderBinding5, valueSliderBinding6, valueSliderBinding7);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Children are reset outside the lock, in the same order that b0, d0 and j0 use.
        this.invertSetting.Z();
        this.fontColorSetting.Z();
        this.backgroundSetting.Z();
        this.linkSetting.Z();
        this.highlightSetting.Z();
        this.dividerSetting.Z();
        this.shadowSetting.Z();
        this.borderSetting.Z();
        this.tintSetting.Z();
        this.accentSetting.Z();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are 0; the chain stops at the first dirty
        // child.
        if (this.invertSetting.b0() || this.fontColorSetting.b0() || this.backgroundSetting.b0() || this.linkSetting.b0() || this.highlightSetting.b0() || this.dividerSetting.b0() || this.shadowSetting.b0() || this.borderSetting.b0() || this.tintSetting.b0() || this.accentSetting.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // 1024 replaces all earlier bits; g0 with index 0 can then add 1, giving 1025.
            this.mDirtyFlags = 1024L;
        }
        this.invertSetting.d0();
        this.fontColorSetting.d0();
        this.backgroundSetting.d0();
        this.linkSetting.d0();
        this.highlightSetting.d0();
        this.dividerSetting.d0();
        this.shadowSetting.d0();
        this.borderSetting.d0();
        this.tintSetting.d0();
        this.accentSetting.d0();
        i0();
    }

    @Override
    public final boolean g0(int i, Object obj) {
        // The cast precedes the index test, so a non-null obj of another type throws
        // ClassCastException whatever i is. Index 0 ORs in 1 and returns true; every other index
        // returns false.
        ValueSliderBinding binding = (ValueSliderBinding) obj;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j0(androidx.lifecycle.LifecycleOwner owner) {
        // The superclass receives the owner before the ten children.
        super.j0(owner);
        this.invertSetting.j0(owner);
        this.fontColorSetting.j0(owner);
        this.backgroundSetting.j0(owner);
        this.linkSetting.j0(owner);
        this.highlightSetting.j0(owner);
        this.dividerSetting.j0(owner);
        this.shadowSetting.j0(owner);
        this.borderSetting.j0(owner);
        this.tintSetting.j0(owner);
        this.accentSetting.j0(owner);
    }
}
