package app.queue

import app.selvivo.QueueDownloadManager
import ceui.pixiv.db.queue.DownloadTask
import kotlinx.coroutines.CoroutineScope

/**
 * After a row's download was cancelled: the row goes back to PENDING (taken up again on the next
 * start) and its shown state is dropped.
 */
class CancelledTaskCleanup(
    private val manager: QueueDownloadManager,
    private val task: DownloadTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { manager.database().updateStatus(task.id, "PENDING") }
        manager.states.value = manager.states.value - task.id
    }
}
