/*
 * Continuation object for a DirectInvoker call: it stores the resumed result, sets the sign bit in
 * stateFlags, and re-enters outer.run with itself.
 */
package app.download.status

import bi.c_2
import kotlin.jvm.internal.Ref

class DirectInvokeContinuation(val outer: DirectInvoker, completion: c_2) : c_2(completion) {
    var stateFlags: Int = 0
    var source: DirectInvoker? = null
    var flow: (() -> Any?)? = null
    var scope: Ref.ObjectRef<Any?>? = null
    var startTime: Long = 0L
    var result: Any? = null

    override fun t(result: Any?): Any? {
        this.result = result
        stateFlags = stateFlags or Integer.MIN_VALUE
        return outer.run(0L, null, this)
    }
}
