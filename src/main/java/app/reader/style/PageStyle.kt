package app.reader.style

/** The colours a page is drawn with. */
data class PageStyle(
    val backgroundColor: Int,
)
