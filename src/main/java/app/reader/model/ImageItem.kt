package app.reader.model

/**
 * A [pixivimage:id-index] tag covering start..end: page `index` of artwork `id`; isMix marks an
 * image set among the text.
 */
data class ImageItem(
    val start: Int,
    val end: Int,
    val index: Int,
    val id: Long,
    val isMix: Boolean,
) : ReaderItem() {
    override val sourceStart: Int get() = start
    override val sourceEnd: Int get() = end
}
