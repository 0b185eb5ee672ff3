// Stands in for kotlinx.coroutines' internal withContextUndispatched (flow/internal/ChannelFlow.kt)
// under the shipped build's name, over the real function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched

/** Runs a block in another context without dispatching, as a flow's emit across contexts does. */
class c_2 private constructor() {
    companion object {
        /**
         * Runs [block] with [value] in [newContext] without dispatching; [countOrElement] is the
         * context's thread-context elements (aj.b_2.m).
         */
        @JvmStatic
        suspend fun <T, V> c(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T,
        ): T = withContextUndispatched(newContext, value, countOrElement!!, block)
    }
}
