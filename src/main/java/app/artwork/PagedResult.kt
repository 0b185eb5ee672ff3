package app.artwork

/** A result page together with the filter that it is shown under. */
data class PagedResult(val filter: List<Any?>) {
    /** A copy shown under [filter]. */
    fun withFilter(filter: List<Any?>): PagedResult = copy(filter = filter)
}
