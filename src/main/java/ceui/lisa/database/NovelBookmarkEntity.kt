package ceui.lisa.database

/** One row of `novel_bookmark_table`: a place in a novel's text that the reader bookmarked. */
data class NovelBookmarkEntity(
    val bookmarkId: Long,
    val novelId: Long,
    val charIndex: Int,
    val pageIndex: Int,
    val preview: String?,
    val note: String?,
    val createdTime: Long,
)
