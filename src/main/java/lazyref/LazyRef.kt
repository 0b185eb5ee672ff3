package lazyref

/** A value made by [initializer] on first read and kept afterwards. */
class LazyRef(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
