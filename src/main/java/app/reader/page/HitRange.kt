package app.reader.page

/**
 * One search hit to highlight, from start to end in chapter-wide offsets; tag is the colour (ARGB)
 * that it is highlighted with.
 */
data class HitRange(
    val start: Int,
    val end: Int,
    val tag: Int,
)
