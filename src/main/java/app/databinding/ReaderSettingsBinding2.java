/*
 * Binds a reader-settings panel built from six child row bindings and passes each lifecycle call
 * on to them. d0 marks itself and every row dirty, and b0 reports dirty if it or any row is. Y
 * clears its own flag and calls Z on each row, and j0 passes the lifecycle owner down.
 */
package app.databinding;

import android.view.View;

import ceui.pixiv.pshaft.R;

public final class ReaderSettingsBinding2 extends MultiRowBindingBase {

    /**
     * The six names, the numbers 2 to 7 and the six layout resources are matched by position, so
     * adding or reordering a row means editing all three arrays together. Four of the entries
     * share the switch layout.
     */
    public static final q3.r_2 includedLayouts;
    static {
        includedLayouts = new q3.r_2(8);
        includedLayouts.x(1, 
            new String[] {"item_reader_setting_segmented", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_slider"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {
                R.layout.item_reader_setting_segmented,
                R.layout.item_reader_setting_switch,
                R.layout.item_reader_setting_switch,
                R.layout.item_reader_setting_switch,
                R.layout.item_reader_setting_switch,
                R.layout.item_reader_setting_slider
            });
    }

    public long dirtyFlags;

    public ReaderSettingsBinding2(final c1.c_2 bindingComponent, final View root,
            final ValueSliderBinding eighthRow,
            final SwitchItemBindingBase ninthRow,
            final SwitchItemBindingBase secondRow,
            final LinearLabelBindingBase seventhRow,
            final SwitchItemBindingBase sixthRow,
            final SwitchItemBindingBase thirdRow) {
        super(bindingComponent, root
            , eighthRow, ninthRow, secondRow
            , seventhRow, sixthRow, thirdRow
        );
    }
    @Override
    public final void d0() {
        synchronized(this) {
                // Assigns rather than ORs, so a 0x1 bit set earlier by g0 is dropped; after d0 the
                // value is exactly 0x40 (64).
                dirtyFlags = 0x40L;
        }
        seventhRow.d0();
        ninthRow.d0();
        secondRow.d0();
        thirdRow.d0();
        sixthRow.d0();
        eighthRow.d0();
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            // The own flag is read under the lock, but the rows are checked outside it, in the
            // same order as d0, stopping at the first dirty one.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (seventhRow.b0()) {
            return true;
        }
        if (ninthRow.b0()) {
            return true;
        }
        if (secondRow.b0()) {
            return true;
        }
        if (thirdRow.b0()) {
            return true;
        }
        if (sixthRow.b0()) {
            return true;
        }
        if (eighthRow.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        seventhRow.Z();
        ninthRow.Z();
        secondRow.Z();
        thirdRow.Z();
        sixthRow.Z();
        eighthRow.Z();
    }

    @Override
    public final boolean g0(final int fieldId, final Object object) {
        // Field id 0 ORs in bit 0x1 (for example 0x40 becomes 0x41, or 65) and returns true; any
        // other id returns false without touching the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void j0(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.j0(lifecycleOwner);
        seventhRow.j0(lifecycleOwner);
        ninthRow.j0(lifecycleOwner);
        secondRow.j0(lifecycleOwner);
        thirdRow.j0(lifecycleOwner);
        sixthRow.j0(lifecycleOwner);
        eighthRow.j0(lifecycleOwner);
    }
}
