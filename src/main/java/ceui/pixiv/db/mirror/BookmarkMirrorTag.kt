package ceui.pixiv.db.mirror

/** A tag of one bookmarked item on a shelf. */
data class BookmarkMirrorTagEntity(
    val shelfKey: String,
    val targetId: Long,
    val tagName: String?,
    val displayName: String?,
    val translatedName: String
)
