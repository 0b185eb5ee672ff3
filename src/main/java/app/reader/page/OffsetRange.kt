package app.reader.page

/** A run of the shown text, [start]..[end], that begins at offset [mapped] of the chapter. */
data class OffsetRange(
    val start: Int,
    val end: Int,
    val mapped: Int,
)
