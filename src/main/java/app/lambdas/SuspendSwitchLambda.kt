package app.lambdas

import app.queue.QueueTaskFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import manager.QueueFragment

/**
 * Suspend bodies of the download manager's pages behind one switch, launched on IO. kind 21 is the
 * start-up work of the queue page (target a QueueFragment), kind 22 that of the downloaded page
 * (target a QueueTaskFragment): both read the queue's rows again, so the pages show the database's
 * state.
 *
 * A suspend function type, not a SuspendLambda subclass, so that launch takes it as its block
 * without a cast; completion is kept for the callers' three-argument form.
 */
class SuspendSwitchLambda(
    val kind: Int,
    val target: Any?,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> (target as QueueFragment).queueDownloadManager.refresh()
            22 -> (target as QueueTaskFragment).queueDownloadManager.refresh()
            else -> throw IllegalArgumentException("no body for kind $kind")
        }
    }
}
