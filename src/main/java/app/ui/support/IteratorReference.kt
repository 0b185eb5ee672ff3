package app.ui.support

object IteratorReference : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // value must be a Sequence; each call asks it for a new iterator.
        return (value as Sequence<*>).iterator()
    }
}
