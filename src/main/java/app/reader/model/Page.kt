/*
 * One paginated page: its index, elements, character range and a chapter title that may be null.
 */
package app.reader.model

data class Page(
    val index: Int,
    val elements: List<PageElement>,
    val charStart: Int,
    val charEnd: Int,
    val chapterTitle: String?,
)
