package app.pool

/** Creates a new object for a pool. */
interface Creator {
    fun create(): Any?
}
