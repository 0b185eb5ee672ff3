package ceui.pixiv.db.mirror

/** How many mirrored bookmarks of a shelf were created in [year] (UTC). */
data class MirrorYearCount(
    val year: Int,
    val hitCount: Int,
)
