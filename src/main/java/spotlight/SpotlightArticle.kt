package spotlight

/**
 * A special-feature article: its [title], the [category] it is filed under, its [publishDate]
 * as shown, and the [url] of its web page (null when it has none).
 */
data class SpotlightArticle(
    val id: Long,
    val title: String,
    val category: String,
    val publishDate: String?,
    val url: String?,
)
