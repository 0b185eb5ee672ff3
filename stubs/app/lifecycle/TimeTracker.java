// Stands in for the analytics runtime's engagement timer (library internals that only a shipped
// build holds): the time the app spends in the foreground.
package app.lifecycle;

public final class TimeTracker {
    private final WorkerQueue worker;
    /** When the app last came to the foreground (elapsed realtime), 0 while in the background. */
    public long resumedAt;
    /** Foreground time so far, in milliseconds. */
    public long engagedTime;

    public TimeTracker(WorkerQueue worker) {
        this.worker = worker;
    }

    public WorkerQueue dispatcher() {
        return worker;
    }

    public void onResume(long time) {
        resumedAt = time;
    }

    public void onPause(long time) {
        if (resumedAt != 0) {
            engagedTime += time - resumedAt;
            resumedAt = 0;
        }
    }
}
