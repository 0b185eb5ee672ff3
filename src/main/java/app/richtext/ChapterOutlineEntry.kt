/*
 * Plain value pairing a chapter title with its sourceStart position.
 */
package app.richtext

data class ChapterOutlineEntry(
    val title: String,
    val sourceStart: Int
)
