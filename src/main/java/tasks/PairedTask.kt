package tasks

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import work.ConstraintTrackingWorker

/**
 * Runs when the delegate of a constraint-tracking worker has finished ([kind] 8): its result
 * becomes the worker's, unless the constraints became unmet meanwhile, which asks for a retry.
 */
class PairedTask(val first: Any, val kind: Int, val second: Any) : Runnable {
    override fun run() {
        val worker = first as ConstraintTrackingWorker
        @Suppress("UNCHECKED_CAST")
        val inner = second as ListenableFuture<ListenableWorker.Result>
        synchronized(worker.z) {
            if (worker.A) {
                worker.B.set(ListenableWorker.Result.retry())
            } else {
                worker.B.setFuture(inner)
            }
        }
    }
}
