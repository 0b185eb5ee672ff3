package app.download

/** The pages of a work that the page viewer shows, in order. */
data class PageList(val items: List<Any?> = emptyList())
