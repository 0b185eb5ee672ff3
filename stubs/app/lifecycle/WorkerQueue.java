// Stands in for the analytics runtime's worker (library internals that only a shipped build
// holds): its tasks run one after another on one background thread.
package app.lifecycle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs task on the worker, after the tasks posted before it. */
    public void post(Runnable task) {
        executor.execute(task);
    }
}
