package ceui.pixiv.actions

import app.ui2.QueueItems
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow blocks chosen by [kind] (with [arity] and [target] as their callers give them). Kind 2: the
 * download-queue search with an empty query, which lists nothing.
 */
class ActionsLambda(
    private val kind: Int,
    private val arity: Int,
    private val target: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            else -> collector.emit(QueueItems.from(emptyList()))
        }
    }
}
