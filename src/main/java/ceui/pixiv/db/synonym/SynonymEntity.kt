package ceui.pixiv.db.synonym

/** A row of `synonym_target_table` as the synonym import writes it: a tag [name] that others count as. */
data class SynonymEntity(val name: String, val id: Long = 0L)

/** A row of `synonym_tag_table` as the synonym import writes it: a tag [text] of target [sourceId], with a [note]. */
data class SynonymTargetEntity(val sourceId: Long, val text: String, val note: String? = null)
