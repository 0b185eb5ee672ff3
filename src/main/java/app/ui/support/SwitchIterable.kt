package app.ui.support

import items.ItemSource
import items.ItemSourceIterator

class SwitchIterable(val kind: Int, val value: Any?) : Iterable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        when (kind) {
            // Each iterator() call builds a new iterator; only the last kind calls the supplied
            // function again.
            0 -> return ItemSourceIterator(value as ItemSource)
            1 -> return (value as Array<*>).iterator()
            else -> return IteratorWrapper((value as () -> Any?)() as Iterator<Any?>)
        }
    }
}
