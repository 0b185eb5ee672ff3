package app.reader.model

/** A [jump:n] tag covering start..end in the source; targetLine is the page it jumps to. */
data class JumpItem(val start: Int, val end: Int, val targetLine: Int) : ReaderItem() {
    override val sourceStart: Int get() = start
    override val sourceEnd: Int get() = end
}
