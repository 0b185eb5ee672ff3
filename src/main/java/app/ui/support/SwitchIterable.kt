/*
 * Adapts three kinds of source to Iterable: kind 0 a Sequence, kind 1 an Array, and any other kind
 * a function that returns an Iterator.
 */
package app.ui.support

class SwitchIterable(val kind: Int, val value: Any?) : Iterable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        when (kind) {
            0 -> return (value as Sequence<Any?>).iterator()
            1 -> return (value as Array<*>).iterator()
            else -> return (value as () -> Any?)() as Iterator<Any?>
        }
    }
}
