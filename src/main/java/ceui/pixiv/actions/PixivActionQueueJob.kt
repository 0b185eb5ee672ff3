package ceui.pixiv.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.internal.helpers.MultiTypeHolder
import app.queue.ActionQueue
import java.util.concurrent.CancellationException

/**
 * Feeds every outcome of the queue into a [TelemetryFailureHandler].
 */
internal suspend fun collectTelemetryOutcomes(queue: ActionQueue) {
    val handler = TelemetryFailureHandler(queue)
    // collect suspends until the outcomes flow completes, and one handler serves every outcome.
    queue.outcomes.collect { handler.handleTelemetry(it) }
}

/**
 * Runs the queue's main-thread start-up on [Dispatchers.Main].
 */
internal suspend fun startPixivActionQueue(queue: ActionQueue) {
    // Only the start-up runs on the main thread; afterwards the caller resumes on its own
    // dispatcher.
    withContext(Dispatchers.Main) {
        queue.startOnMain()
    }
}

/**
 * Flushes the queue; failures other than cancellation are only logged.
 */
internal suspend fun flushPixivActionQueue(queue: ActionQueue) {
    try {
        val flushed = queue.flush()
        if (flushed > 0) {
            timber.log.Timber.tag("PixivActionQueue")
            MultiTypeHolder.logNotice(flushed)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        timber.log.Timber.tag("PixivActionQueue")
        MultiTypeHolder.logOutput(e)
    }
}

/**
 * Suspends until the queue's wake signal delivers.
 */
internal suspend fun awaitPixivActionQueueWake(queue: ActionQueue) {
    queue.wakeSignal.receive()
}
