package app.snapshot

/** Where a snapshot card's action goes: open, export, delete or a long press on [card]. */
fun interface ActionOutbox {
    fun onAction(card: SnapshotCard)
}
