package app.snapshot

/** Told of the card whose selection was just toggled in SnapshotAdapter's selection mode. */
fun interface SelectionListener {
    fun onItem(card: SnapshotCard)
}
