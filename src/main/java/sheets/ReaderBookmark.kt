package sheets

/**
 * A place in a novel that the reader bookmarked: the source offset [position] and a [preview] of
 * the text there.
 */
data class ReaderBookmark(
    val position: Int,
    val preview: String,
    val createdAt: Long,
)
