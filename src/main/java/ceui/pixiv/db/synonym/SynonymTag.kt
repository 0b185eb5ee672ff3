package ceui.pixiv.db.synonym

/** One row of `synonym_tag_table`: a tag name that counts as the same as its target's name. */
data class SynonymTag(
    val id: Long,
    val targetId: Long,
    val createdAt: Long,
    val name: String?,
    val remark: String?,
)
