package app.reader.model

/** A blank line of the source, covering start..end. */
data class ItemSpan(val start: Int, val end: Int) : ReaderItem() {
    override val sourceStart: Int get() = start
    override val sourceEnd: Int get() = end
}
