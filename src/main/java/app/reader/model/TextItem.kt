package app.reader.model

import app.richtext.InlineSpan

/**
 * A paragraph of text covering start..end in the source. firstLineEnd is the source offset where
 * the shown text begins (after the stripped indentation); spans index the shown text.
 */
data class TextItem(
    val start: Int,
    val end: Int,
    val firstLineEnd: Int,
    val text: String,
    val spans: List<InlineSpan>,
) : ReaderItem() {
    override val sourceStart: Int get() = start
    override val sourceEnd: Int get() = end
}
