// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), the saved state of a
// suspend function, with invokeSuspend under the name t. Written in Kotlin so that Kotlin
// subclasses see invokeSuspend implemented (ContinuationImpl is internal to the standard library).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package bi

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    final override fun invokeSuspend(result: Result<Any?>): Any? = t(result.value)

    /** invokeSuspend: resumes the suspend function with the given result. */
    abstract fun t(result: Any?): Any?
}
