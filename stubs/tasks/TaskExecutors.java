// Stand-in for Play services Tasks' TaskExecutors (not served here).
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() {
    }

    /** Runs each listener at once on the thread that completes the task. */
    public static final Executor direct = Runnable::run;
}
