package app.ranking

/**
 * One row of the browsing history: the title, the image shown beside it (null when the work or
 * user has none) and what a click does, called with the Context of the click.
 */
data class HistoryPreview(
    val title: String,
    val imageUrl: String?,
    val open: (Any?) -> Any?,
)
