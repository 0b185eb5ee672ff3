package app.reader.model

/** A [newpage] break of the source, covering start..end. */
data class SpacerItem(val start: Int, val end: Int) : ReaderItem() {
    override val sourceStart: Int get() = start
    override val sourceEnd: Int get() = end
}
