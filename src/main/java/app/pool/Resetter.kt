package app.pool

/** Clears a pooled object before it goes back to its pool. */
interface Resetter {
    fun clear(o: Any?)
}
