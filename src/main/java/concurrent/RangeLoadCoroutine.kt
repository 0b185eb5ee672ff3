/*
 * Each call to get returns the simple class name of the wrapped receiver.
 */
package concurrent

import java.util.function.Supplier

class RangeLoadCoroutine(private val receiver: Any) : Supplier<String> {
    override fun get(): String {
        return receiver::class.java.simpleName
    }
}
