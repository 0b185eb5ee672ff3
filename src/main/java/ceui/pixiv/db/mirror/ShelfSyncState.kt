package ceui.pixiv.db.mirror

/** Mutable progress of one sync pass over a shelf: the cursors it walks and its counters. */
class ShelfSyncState(
    val shelf: BookmarkShelf,
    val mode: GenderSelectListener,
    val generation: Int,
    var cursor: String?,
    var headCursor: Long,
    var backfillSeq: Long
) {
    /**
     * Counters start at zero for each instance, and nothing shown resets them.
     */
    var itemsSeen: Int = 0
    var knownStreak: Int = 0
    var newItems: Int = 0
    var pagesDone: Int = 0
}
