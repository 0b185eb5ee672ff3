package work

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Launched jobs on an activity by [kind]; 29 closes the activity after the user confirmed. */
class SuspendAction(val kind: Int, val target: Any, val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            if (kind == 29) (target as Activity).finish()
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
