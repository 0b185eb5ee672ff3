package app.ranking

/**
 * The arguments of a bookmark ranking page: the kind of work ("illust" or "novel"), the AI filter,
 * the year and month, the tag, the restrict and, for novels, the length.
 */
data class BookmarkRankArgs(
    val type: String,
    val ai: String? = null,
    val year: String?,
    val tag: String?,
    val restrict: String?,
    val month: String?,
    val length: String? = null,
)
