// Not part of Material: reaches the private steps of TextInputLayout's clear-text and dropdown
// end icon delegates for androidx.lifecycle.u0_2 (kinds 27 and 28).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The end icon delegates' posted steps. */
public final class TextFieldParts {

    private TextFieldParts() {}

    /** The clear-text icon's show animation (ClearTextEndIconDelegate.animateIcon(true)). */
    public static void showClearIcon(Object clearTextDelegate) {
        try {
            Method method = ClearTextEndIconDelegate.class.getDeclaredMethod("animateIcon", boolean.class);
            method.setAccessible(true);
            method.invoke(clearTextDelegate, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ClearTextEndIconDelegate.animateIcon is not reachable", e);
        }
    }

    /**
     * After an edit of a dropdown field: the end icon's checked state follows whether the popup
     * shows, and the delegate records that state.
     */
    public static void syncDropdownIcon(Object dropdownDelegate) {
        try {
            Class<?> type = DropdownMenuEndIconDelegate.class;
            Field textField = type.getDeclaredField("autoCompleteTextView");
            textField.setAccessible(true);
            boolean showing = ((AutoCompleteTextView) textField.get(dropdownDelegate)).isPopupShowing();
            Method setChecked = type.getDeclaredMethod("setEndIconChecked", boolean.class);
            setChecked.setAccessible(true);
            setChecked.invoke(dropdownDelegate, showing);
            Field dirty = type.getDeclaredField("dropdownPopupDirty");
            dirty.setAccessible(true);
            dirty.setBoolean(dropdownDelegate, showing);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DropdownMenuEndIconDelegate is not reachable", e);
        }
    }
}
