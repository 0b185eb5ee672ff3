package app.snapshot

/**
 * A snapshot's data file (its manifest's dataPath) as Gson reads it: whether the work was starred
 * when it was saved, the saved files of its pages ([assets]: page index "0", "1", ... to a path
 * inside the snapshot's directory) and its comments.
 */
data class SnapshotRecord(
    val starred: Boolean = false,
    val assets: SnapshotAssets = SnapshotAssets(),
    val comments: SnapshotComments = SnapshotComments(),
) {
    fun isStarred(): Boolean = starred
}
