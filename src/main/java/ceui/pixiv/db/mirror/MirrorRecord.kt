package ceui.pixiv.db.mirror

/**
 * One row of `bookmark_mirror_state_table`: how far the mirror of one shelf (a user's bookmarks of
 * one content type and restriction) has synced, and its failures and cool-down.
 */
data class MirrorRecord(
    val shelfKey: String?,
    val ownerUid: Long,
    val contentType: Int,
    val restrictCode: Int,
    val phase: Int,
    val nextUrl: String?,
    val generation: Int,
    val nextBackfillSeq: Long,
    val headSeqCursor: Long,
    val headBlockCeiling: Long,
    val pagesThisRun: Int,
    val itemsThisRun: Int,
    val firstCompletedAt: Long,
    val lastSyncedAt: Long,
    val lastFullSweepAt: Long,
    val lastErrorAt: Long,
    val lastError: String?,
    val consecutiveFailures: Int,
    val cooldownUntil: Long,
    val updatedAt: Long,
) {
    /** True while the shelf's sync has no failure standing (its last run succeeded). */
    fun succeeds(): Boolean = consecutiveFailures == 0
}
