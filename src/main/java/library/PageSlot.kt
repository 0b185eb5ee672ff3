package library

/** A page of a paged image viewer, by its [index] in the work. */
data class PageSlot(val index: Int)
