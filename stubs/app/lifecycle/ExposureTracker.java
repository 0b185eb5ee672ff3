// Stands in for the analytics runtime's exposure reporter (library internals that only a shipped
// build holds): since when the current screen has been shown.
package app.lifecycle;

public final class ExposureTracker {
    private final WorkerQueue worker;
    /** When the shown screen came up (elapsed realtime). */
    public long shownSince;

    public ExposureTracker(WorkerQueue worker) {
        this.worker = worker;
    }

    public WorkerQueue dispatcher() {
        return worker;
    }
}
