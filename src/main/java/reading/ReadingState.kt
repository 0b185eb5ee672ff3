package reading

/**
 * What the reader shows: its display settings and the page it is at. New settings replace the
 * first six fields and keep the page.
 */
data class ReadingState(
    val fontSize: Int,
    val lineSpacing: Float,
    val layout: ReadingLayout,
    val theme: String,
    val showPageNumber: Boolean,
    val keepScreenOn: Boolean,
    val page: Int,
)
