/*
 * Binds a reader settings screen made of a NestedScrollView root, an inner LinearLayout and five
 * included section layouts, each with its own binding. The constructor hands the five included
 * bindings to the superclass, records itself in each one's i_2 field and then calls d0. Y, d0 and
 * j0 forward to all five children after handling this binding's own flags, and b0 reports dirty
 * when either this binding or any child is.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import ceui.pixiv.pshaft.R;

public final class ReaderSettingsBinding4 extends ReaderSettingsPanelBinding {
    public static final q3.r_2 sIncludes;
    public long mDirtyFlags;

    static {
        q3.r_2 includedLayouts = new q3.r_2(7);
        sIncludes = includedLayouts;
        // Registers the five section layouts under slot 1 as slots 2 through 6, matching the 7
        // passed to q3.r_2 and f0 and the bindings[2] to bindings[6] reads in the constructor.
        includedLayouts.x(1, new String[]{"section_reader_typography", "section_reader_theme", "section_reader_flip", "section_reader_screen", "section_reader_image"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.section_reader_typography, R.layout.section_reader_theme, R.layout.section_reader_flip, R.layout.section_reader_screen, R.layout.section_reader_image});
    }

    public ReaderSettingsBinding4(View view) {
        this(view, c1.i.f0(view, 7, sIncludes, null));
    }

    // bindings holds the views and included layout bindings found under the root, mapped once
    private ReaderSettingsBinding4(View view, Object[] bindings) {
        // Slots are handed over out of numeric order: slot 4 goes first as a ButtonGroupBinding,
        // and slot 2, the typography section, goes last as a ReaderColorSettingBinding.
        super(null, view, (ButtonGroupBinding) bindings[4], (ReaderSettingsBaseBinding) bindings[6], (MultiRowBindingBase) bindings[5], (ReaderSettingsBinding3) bindings[3], (ReaderColorSettingBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each included binding that is present stores this binding in its i_2 field; a null one
        // is skipped.
        c1.i headerBinding = this.headerSetting;
        if (headerBinding != null) {
            headerBinding.i_2 = this;
        }
        c1.i choiceBinding = this.choiceSetting;
        if (choiceBinding != null) {
            choiceBinding.i_2 = this;
        }
        c1.i spinnerBinding = this.spinnerSetting;
        if (spinnerBinding != null) {
            spinnerBinding.i_2 = this;
        }
        c1.i groupBinding = this.settingsGroup;
        if (groupBinding != null) {
            groupBinding.i_2 = this;
        }
        c1.i colorBinding = this.colorSetting;
        if (colorBinding != null) {
            colorBinding.i_2 = this;
        }
        view.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Children are cleared outside the lock after this binding's own flags. Y, b0, d0 and j0
        // call them with no null check, so all five must be present.
        this.colorSetting.Z();
        this.settingsGroup.Z();
        this.headerSetting.Z();
        this.spinnerSetting.Z();
        this.choiceSetting.Z();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; the chain stops at the first child
        // that reports dirty.
        if (this.colorSetting.b0() || this.settingsGroup.b0() || this.headerSetting.b0() || this.spinnerSetting.b0() || this.choiceSetting.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Replaces every earlier bit, including the -1 set in the constructor, with 32 alone.
            this.mDirtyFlags = 32L;
        }
        this.colorSetting.d0();
        this.settingsGroup.d0();
        this.headerSetting.d0();
        this.spinnerSetting.d0();
        this.choiceSetting.d0();
        i0();
    }

    @Override
    public final boolean g0(int i, Object obj) {
        // The cast runs before the index test, so obj must be null or a ReaderSettingsBaseBinding
        // for any i. For index 0 the lowest bit is ORed in: after d0 left 32, the flags become 33
        // and true is returned. Any other index returns false.
        ReaderSettingsBaseBinding binding = (ReaderSettingsBaseBinding) obj;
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
        // The superclass gets the owner first, then each child in the same order used by Y.
        super.j0(owner);
        this.colorSetting.j0(owner);
        this.settingsGroup.j0(owner);
        this.headerSetting.j0(owner);
        this.spinnerSetting.j0(owner);
        this.choiceSetting.j0(owner);
    }
}
