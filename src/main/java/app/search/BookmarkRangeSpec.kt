/*
 * Describes a bookmark-count range with optional ends and supplies a fixed list of preset ranges.
 */
package app.search

internal data class BookmarkRangeSpec(
    val min: Int?,
    val max: Int?,
) {
    companion object {
        /**
         * Ordered from highest to lowest; together they cover 10 through 999 with no gaps or
         * overlaps, and the first has no upper bound.
         */
        val presets: List<BookmarkRangeSpec> = listOf(
            BookmarkRangeSpec(1000, null),
            BookmarkRangeSpec(500, 999),
            BookmarkRangeSpec(300, 499),
            BookmarkRangeSpec(100, 299),
            BookmarkRangeSpec(50, 99),
            BookmarkRangeSpec(30, 49),
            BookmarkRangeSpec(10, 29),
        )
    }
}
