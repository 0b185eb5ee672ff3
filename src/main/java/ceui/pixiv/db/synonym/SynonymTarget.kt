package ceui.pixiv.db.synonym

/** One row of `synonym_target_table`: the tag name that a group of synonym tags stands for. */
data class SynonymTarget(
    val id: Long,
    val createdAt: Long,
    val lastUsedAt: Long,
    val name: String?,
)
