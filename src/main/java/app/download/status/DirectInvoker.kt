// Result's constructor and throwOnFailure are internal to the standard library: run is a
// hand-written suspend function that reads its resumed result raw, as DirectInvokeContinuation
// hands it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download.status

import bi.c_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Invokes a block directly once a given time has come. */
class DirectInvoker {

    /**
     * Waits until the clock (System.currentTimeMillis) reaches [startTime], then invokes [block]
     * (a `() -> Any?`) directly and returns its result (or COROUTINE_SUSPENDED).
     *
     * A hand-written suspend function: its state between resumptions is kept in
     * [DirectInvokeContinuation], which calls back in here with 0 and null (the saved values are used).
     */
    @Suppress("UNCHECKED_CAST")
    fun run(startTime: Long, block: Any?, continuation: c_2): Any? {
        val state = if (continuation is DirectInvokeContinuation && continuation.stateFlags and Int.MIN_VALUE != 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            continuation
        } else {
            DirectInvokeContinuation(this, continuation)
        }
        val flow: () -> Any?
        val scope: Ref.ObjectRef<Any?>
        val start: Long
        when (state.stateFlags) {
            0 -> {
                Result<Any?>(state.result).throwOnFailure()
                flow = block as () -> Any?
                scope = Ref.ObjectRef()
                start = startTime
            }
            1 -> {
                Result<Any?>(state.result).throwOnFailure()
                flow = state.flow!!
                scope = state.scope!!
                start = state.startTime
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            val wait = start - System.currentTimeMillis()
            if (wait <= 0) break
            state.source = this
            state.flow = flow
            state.scope = scope
            state.startTime = start
            state.stateFlags = 1
            val sleep: suspend () -> Unit = { delay(wait) }
            if (sleep.startCoroutineUninterceptedOrReturn(state) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        scope.element = flow()
        return scope.element
    }
}
