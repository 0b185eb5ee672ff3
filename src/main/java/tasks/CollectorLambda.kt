package tasks

import app.selvivo.QueueDownloadManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector chosen by [kind]; 7 (BulkSuspendLambda's, over `SyncHelper.events`): each update of the
 * downloads in progress makes the download queue [host] read its rows again.
 */
class CollectorLambda(private val kind: Int, private val host: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> (host as QueueDownloadManager).refresh()
            else -> throw IllegalStateException("no collector of kind $kind")
        }
    }
}
