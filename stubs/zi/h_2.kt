// Stands in for kotlinx.coroutines' transformLatest child block (flow/internal/Merge.kt) under the
// shipped build's name: the coroutine launched for one value, running the transform on it.
package zi

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The block of a launched coroutine: runs [transform] on [value] into [collector]. */
class h_2(
    private val transform: j,
    private val collector: FlowCollector<*>,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { transform(collector as FlowCollector<Any?>, value) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
