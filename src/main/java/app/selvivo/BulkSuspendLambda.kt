/*
 * Runs one of three suspending jobs chosen by kind. Kinds 0 and 1 both await
 * host.reporter().receive(), and kind 2 collects SyncHelper.events with a CollectorLambda(7,
 * host). invoke makes a fresh copy through create and starts its body with a successful Unit
 * result. label records whether the suspending call has been started, so a resume that arrives
 * with label 1 only rethrows a failure and then ends with Unit. callSuspend hands this object to
 * the started block as its continuation, so the block's completion comes back into invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.selvivo

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.media.SyncHelper
import tasks.CollectorLambda

class BulkSuspendLambda(
    val host: QueueDownloadManager,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 means the first step has not run yet and 1 means the call was started. Any other value
     * falls into the IllegalStateException branch.
     */
    var label = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as BulkSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * The scope value is ignored, and host and kind are copied across. Every kind other than 0 or
     * 1 becomes 2, so a kind of 5 produces a kind-2 copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> BulkSuspendLambda(host, completion as Continuation<Any?>, 0)
        1 -> BulkSuspendLambda(host, completion as Continuation<Any?>, 1)
        else -> BulkSuspendLambda(host, completion as Continuation<Any?>, 2)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? { return when (kind) {
        0 -> {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val manager = host.reporter()
                    label = 1
                    // When receive suspends, this returns COROUTINE_SUSPENDED and the later resume
                    // re-enters with label 1. When it returns at once, control falls through to
                    // Unit.
                    if (callSuspend { manager.receive() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }
        1 -> {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val manager = host.reporter()
                    label = 1
                    if (callSuspend { manager.receive() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }
        else -> {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val instance = SyncHelper.events
                    val block = CollectorLambda(7, host)
                    label = 1
                    callSuspend { instance.collect(block) }
                    // collecting never finishes normally, so the lambda stays suspended
                    return COROUTINE_SUSPENDED
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }
    } }

    /**
     * The block runs directly on the current thread, with no dispatcher in between. It yields
     * either its own result or COROUTINE_SUSPENDED.
     */
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)
}
