package app.listener

/** Told of the value that was picked. */
fun interface ActionListener<T> {
    fun accept(value: T)
}
