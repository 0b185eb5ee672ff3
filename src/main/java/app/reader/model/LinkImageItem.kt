package app.reader.model

/** An [uploadedimage:id] tag covering start..end: the image uploaded with the text under `id`. */
data class LinkImageItem(val start: Int, val end: Int, val id: Long) : ReaderItem() {
    override val sourceStart: Int get() = start
    override val sourceEnd: Int get() = end
}
