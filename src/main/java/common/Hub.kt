package common

/** A handle on [target] that its owner disposes of when the target is no longer to be used. */
class Hub(val target: Any) {
    @Volatile
    private var disposed = false

    fun isDisposed(): Boolean = disposed

    fun dispose() {
        disposed = true
    }
}
