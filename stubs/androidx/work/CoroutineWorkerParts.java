// Stand-in for the result future that WorkManager's CoroutineWorker held as a field before 2.10
// (the served 2.10 keeps none): the shipped build's merged body of startWork completes it.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Map;
import java.util.WeakHashMap;

/** The future through which a CoroutineWorker hands its result back, one per worker. */
public final class CoroutineWorkerParts {

    private static final Map<CoroutineWorker, SettableFuture<ListenableWorker.Result>> FUTURES = new WeakHashMap<>();

    private CoroutineWorkerParts() {}

    /** The worker's result future, made on first use. */
    public static synchronized SettableFuture<ListenableWorker.Result> future(CoroutineWorker worker) {
        return FUTURES.computeIfAbsent(worker, w -> SettableFuture.create());
    }
}
