/*
 * A coroutine context key identified by a ThreadLocal. Two keys are equal, and hash the same, when
 * their ThreadLocals are equal, so both address the same context element.
 */
package concurrent

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<CoroutineContext.Element> {
    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false

        if (threadLocal != other.threadLocal) return false

        return true
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=$threadLocal)"
    }
}
