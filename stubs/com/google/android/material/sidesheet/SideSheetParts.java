// Not part of Material: reaches SideSheetBehavior's private drag helper, settling and package-private state
// setter for the app's side sheet settling tracker (ui.sheet.SheetCornerHelper, kind 0, posted as
// androidx.lifecycle.u0_2 kind 19).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/** The side sheet behaviour's settling members. */
public final class SideSheetParts {

    private SideSheetParts() {}

    /** The behaviour's drag helper, or null before the sheet is laid out. */
    public static ViewDragHelper dragHelper(SideSheetBehavior<?> behavior) {
        return (ViewDragHelper) read(behavior, "viewDragHelper");
    }

    /** The sheet's view, or null when the behaviour has none or it was collected. */
    public static View view(SideSheetBehavior<?> behavior) {
        WeakReference<?> ref = (WeakReference<?>) read(behavior, "viewRef");
        return ref == null ? null : (View) ref.get();
    }

    /** Sets the state without moving the sheet (SideSheetBehavior.setStateInternal). */
    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }

    /** Moves the sheet's child towards state (SideSheetBehavior.startSettling, private there). */
    public static void startSettling(SideSheetBehavior<?> behavior, View child, int state, boolean isReleasingView) {
        try {
            java.lang.reflect.Method method = SideSheetBehavior.class.getDeclaredMethod("startSettling", View.class, int.class, boolean.class);
            method.setAccessible(true);
            method.invoke(behavior, child, state, isReleasingView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SideSheetBehavior.startSettling is not reachable", e);
        }
    }

    private static Object read(SideSheetBehavior<?> behavior, String name) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SideSheetBehavior." + name + " is not reachable", e);
        }
    }
}
