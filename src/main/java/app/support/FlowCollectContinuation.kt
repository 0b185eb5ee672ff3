/*
 * Resumable state holder that re-enters FlowUtils.collect on each resumption.
 */
package app.support

import androidx.lifecycle.Lifecycle

import flow.FlowUtils

import kotlin.jvm.internal.Ref

// Keeps the suspended state of FlowUtils.collect between resumptions.
class FlowCollectContinuation(completion: kotlin.coroutines.Continuation<Any?>?) : bi.c_2(completion) {
    @JvmField
    var spilledLifecycle: Lifecycle? = null

    @JvmField
    var spilledRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun t(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption, so collect can tell it from a fresh call
        // and continue from the saved label.
        label = label or Int.MIN_VALUE
        return FlowUtils.collect(null, this)
    }

}
