/*
 * Search match with its absolute character range, page index and snippet.
 */
package app.reader.model

data class SearchHit(
    val absoluteStart: Int,
    val absoluteEnd: Int,
    val pageIndex: Int,
    val snippet: String,
)
