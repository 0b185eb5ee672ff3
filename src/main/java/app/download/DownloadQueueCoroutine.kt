/*
 * Coordinates download work for a view model and a queue manager. One method builds a session
 * result on the view model's dispatcher and publishes it. Another moves one queued task through
 * database statuses while keeping the manager's in-flight set, counters and notification channels
 * in step. The last fans frame saves out to IO coroutines that share one semaphore. Only the first
 * method uses the constructor's fields; the other two take everything as parameters.
 */
package app.download

import app.selvivo.QueueDownloadManager
import app.selvivo.SaveFrameCoroutine
import app.illust.DownloadRunnable
import app.internal.helpers.Collections
import app.internal.helpers.MultiTypeHolder
import app.network.response.Illust
import app.queue.CancelledTaskCleanup
import app.reader.model.DownloadRepository
import app.richtext.DownloadListener
import ceui.pixiv.db.queue.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

class DownloadQueueCoroutine(
    private val viewModel: DownloadViewModel,
    private val items: List<Any>,
    private val repository: DownloadRepository,
    private val listener: DownloadListener,
    private val action: (Int) -> Unit,
    private val position: Int
) {
    /** Builds the result on the view model's dispatcher and publishes it together with its count. */
    internal suspend fun runCollectAction() {
        val result = withContext(viewModel.dispatcher) {
            fetchSessionConfig(items, repository, listener, action, position)
        }
        // These assignments run after withContext returns, so they happen back on the caller's
        // context rather than on the view model's dispatcher.
        viewModel.flow.value = result
        viewModel.counter.value = result.count
    }

    /** Runs a queued download task, reporting success or failure back to the manager. */
    internal suspend fun runActionForId(
        manager: QueueDownloadManager,
        task: DownloadTask,
        illust: Illust
    ) {
        val taskId = task.id
        val reporter = manager.reporter()
        val completedIds = manager.queued
        val completions = manager.status()
        // Set when the download was cancelled, so the cleanup runs in a non-cancellable context.
        var cancelled = false
        try {
            try {
                // Mark the task as in-flight.
                runCatching { manager.database().updateStatus(taskId, "DOWNLOADING") }
                completions.tryEmit(Unit)
                Timber.tag("QueueDownloadManager")
                MultiTypeHolder.logDebug()
                val runnable = DownloadRunnable(
                    manager,
                    task,
                    illust
                )
                Collections.collect(illust, manager.limiter, runnable)
                // A database error maps to 0 rows, so completedCount only grows when a row was
                // actually marked SUCCESS.
                val updated = runCatching {
                    manager.database().updateStatus(taskId, "SUCCESS", completedAt = System.currentTimeMillis())
                }.getOrDefault(0)
                if (updated > 0) {
                    manager.completedCount.incrementAndGet()
                }
                Timber.tag("QueueDownloadManager")
                MultiTypeHolder.logDebug()
            } catch (e: CancellationException) {
                cancelled = true
                throw e
            } catch (e: Exception) {
                Timber.tag("QueueDownloadManager")
                MultiTypeHolder.logFailure()
                // Put the task back in the queue until it has been tried three times.
                if (task.retryCount + 1 < 3) {
                    runCatching { manager.database().incrementRetry(taskId) }
                    runCatching { manager.database().updateStatus(taskId, "PENDING", e.message) }
                } else {
                    val failed = runCatching {
                        manager.database().updateStatus(taskId, "FAILED", e.message, System.currentTimeMillis())
                    }.getOrDefault(0)
                    if (failed > 0) {
                        manager.failedCount.incrementAndGet()
                    }
                }
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the task always leaves the
            // manager's queued set and the finish notification is sent.
            completedIds.remove(task.id)
            QueueDownloadManager.notifyFinished(manager, task.id)
            if (cancelled) {
                // NonCancellable lets the cleanup suspend even though this coroutine is already
                // cancelled.
                withContext(NonCancellable, CancelledTaskCleanup(manager, task))
            }
            completions.tryEmit(Unit)
            reporter.trySend(Unit)
        }
    }

    /** Starts one IO job per frame, all sharing a four-permit semaphore, and waits for each of them. */
    internal suspend fun runFilteredBatch(
        scope: CoroutineScope,
        frames: List<File>,
        outputDir: File,
        action: (Int) -> Unit,
        counter: AtomicInteger,
        position: Int
    ) {
        val limiter = Semaphore(4)
        // mapIndexed starts every job before any await, and the same limiter is handed to all of
        // them.
        val jobs = frames.mapIndexed { index, _ ->
            scope.async(
                Dispatchers.IO,
                block = SaveFrameCoroutine(limiter, outputDir, index, frames[index], action, counter, position)
            )
        }
        // Waits in list order, and await rethrows the exception of a job that failed.
        jobs.forEach { it.await() }
    }
}
