package download

import app.selvivo.QueueDownloadManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A job of the download queue, run in the queue's scope; kind 2: reads the rows again after each finished row. */
class QueueTask(
    private val manager: QueueDownloadManager,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            2 -> for (signal in manager.reporter()) manager.refresh()
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
