package ceui.pixiv.db.mirror

/**
 * A look into the bookmark mirror: the shelf it reads ([shelfKey]) and the filters on title,
 * author, date and tags that it applies.
 */
data class MirrorEntry(
    val shelfKey: String?,
    val title: String?,
    val author: String?,
    val date: String?,
    val tags: List<String>,
)
