package app.snapshot

/** Orderings of auto snapshots, chosen by [kind]: 0 puts the newest (by manifest timestamp) first. */
class SnapshotComparator(private val kind: Int) : Comparator<AutoSnapshotSummary> {
    override fun compare(a: AutoSnapshotSummary, b: AutoSnapshotSummary): Int = when (kind) {
        0 -> b.manifest.timestamp.compareTo(a.manifest.timestamp)
        else -> error("no ordering of kind $kind")
    }
}
