// Not part of room-runtime: the shipped build merged the task wrapper of Room's
// TransactionExecutor (run the task, then hand on to the next queued one) into the app's
// app.dispatch.TaskDispatcher. TransactionExecutor is internal to Room's Kotlin module, so Kotlin
// code cannot name it; this reaches it from Java.
package androidx.room;

import java.util.concurrent.Executor;

/** TransactionExecutor's steps that the merged task wrapper runs. */
public final class TransactionExecutorParts {

    private TransactionExecutorParts() {
    }

    /** Starts the next queued task of executor, a Room TransactionExecutor. */
    public static void scheduleNext(Executor executor) {
        ((TransactionExecutor) executor).scheduleNext();
    }
}
