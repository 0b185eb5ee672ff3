/*
 * Reader item holding a chapter title and its source character span.
 */
package app.reader.model

data class Chapter(
    override val sourceStart: Int,
    override val sourceEnd: Int,
    val title: String,
) : ReaderItem()
