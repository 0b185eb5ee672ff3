package sheets

/**
 * A passage of a novel that the reader marked: [excerpt] is the marked text, starting at the
 * source offset [start]; [note] is what the reader wrote on it, [color] the marker colour.
 */
data class ReaderAnnotation(
    val start: Int,
    val excerpt: String,
    val note: String?,
    val color: Int,
    val createdAt: Long,
)
