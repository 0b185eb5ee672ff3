// Not part of Material: reaches BottomSheetBehavior's package-private sheet view for the app's
// bottom sheet settling tracker (ui.sheet.SheetCornerHelper, kind 1).
package com.google.android.material.bottomsheet;

import android.view.View;

/** The bottom sheet behaviour's settling members. */
public final class BottomSheetParts {

    private BottomSheetParts() {}

    /** The sheet's view, or null when the behaviour has none or it was collected. */
    public static View view(BottomSheetBehavior<?> behavior) {
        return behavior.viewRef == null ? null : behavior.viewRef.get();
    }
}
