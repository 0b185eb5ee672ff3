/*
 * Flushes every 30 seconds until the scope is cancelled, logging failed flushes without stopping.
 */
package ceui.pixiv.events

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun EventReporter.startLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        try {
            // The wait comes first, so the first flush happens 30 seconds after the loop starts.
            delay(30_000L)
            flush("tick")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // 单次失败只记日志，循环继续
            timber.log.Timber.tag("EventReporter").w(e, "flush loop failed")
        }
    }
}
