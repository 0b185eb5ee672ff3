package app.ui.support

/** A sequence whose items are those of [sequence], each passed through [transformer] as it is read. */
class SnapshotManifest(
    val sequence: Sequence<Any?>,
    val transformer: (Any?) -> Any?,
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = ViewTreeIterator(this)
}
