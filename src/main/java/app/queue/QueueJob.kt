package app.queue

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The detail page's start-up work, launched on IO: kind 1 (the one the page uses) reads the page's
 * row from the queue's database and hands it to the page.
 *
 * A suspend function type, so that launch takes it as its block without a cast; completion is kept
 * for the callers' three-argument form.
 */
class QueueJob(
    val fragment: QueueDetailFragment,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = y3.w_2.a.b()
        fragment.row.value = manager.database().get(fragment.taskId)
    }
}
