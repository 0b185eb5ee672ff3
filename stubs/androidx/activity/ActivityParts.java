// Not part of androidx.activity: reaches the private parts of ComponentActivity's fully-drawn
// executor and of ComponentDialog's back-press fallback for androidx.lifecycle.u0_2, and
// OnBackPressedDispatcher's enabled-callbacks update for androidx.room.k0_2.
package androidx.activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The activity library's private runnables, run from outside the package. */
public final class ActivityParts {

    private ActivityParts() {}

    /**
     * Runs the task that a ComponentActivity's fully-drawn executor holds, if any, and then drops
     * it. A task that throws stays held.
     */
    public static void runFullyDrawnTask(Object executor) {
        try {
            Field field = executor.getClass().getDeclaredField("mRunnable");
            field.setAccessible(true);
            Runnable task = (Runnable) field.get(executor);
            if (task != null) {
                task.run();
                field.set(executor, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("not a fully-drawn executor: " + executor.getClass(), e);
        }
    }

    /** OnBackPressedDispatcher's private updateEnabledCallbacks, run when a callback's enabled state changes. */
    public static void updateEnabledCallbacks(OnBackPressedDispatcher dispatcher) {
        try {
            Method method = OnBackPressedDispatcher.class.getDeclaredMethod("updateEnabledCallbacks");
            method.setAccessible(true);
            method.invoke(dispatcher);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("OnBackPressedDispatcher.updateEnabledCallbacks is not reachable", e);
        }
    }

    /**
     * The dialog's back-press fallback, which its OnBackPressedDispatcher runs when no callback
     * is enabled: the plain Dialog back press.
     */
    public static void dialogBackFallback(ComponentDialog dialog) {
        try {
            Method method = ComponentDialog.class.getDeclaredMethod("onBackPressedDispatcher$lambda$1", ComponentDialog.class);
            method.setAccessible(true);
            method.invoke(null, dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ComponentDialog's back-press fallback is not reachable", e);
        }
    }
}
