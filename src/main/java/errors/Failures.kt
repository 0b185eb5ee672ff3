package errors

/** Errors thrown by the merged helpers. */
object Failures {
    /** The error for an element at [index] of [list] that cannot be handled. */
    fun forElement(index: Int, list: List<*>): Throwable =
        IndexOutOfBoundsException("Unhandled element at $index of ${list.size}: ${list.getOrNull(index)}")
}
