package app.ui.support

object IteratorReference : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // value must be an ItemLoadCoroutine; each call asks it for a new iterator.
        return (value as ItemLoadCoroutine).iterator()
    }
}
