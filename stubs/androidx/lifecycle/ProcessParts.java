// Not part of lifecycle-process: reaches ProcessLifecycleOwner's internal pause and stop dispatch
// (Kotlin-internal members) for androidx.lifecycle.u0_2, which lives in another module.
package androidx.lifecycle;

/** The delayed-pause step of the process lifecycle owner. */
public final class ProcessParts {

    private ProcessParts() {}

    /**
     * What the owner's delayed-pause runnable does: ON_PAUSE once no activity is resumed, then
     * ON_STOP once none is started either.
     */
    public static void dispatchDelayedPause(ProcessLifecycleOwner owner) {
        owner.dispatchPauseIfNeeded$lifecycle_process_release();
        owner.dispatchStopIfNeeded$lifecycle_process_release();
    }
}
