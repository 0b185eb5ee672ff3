package ceui.lisa.database

/**
 * One row of `novel_annotation_table`: a highlight or note ([kind]) over the characters
 * [charStart] to [charEnd] of a novel's text, with the excerpt that it covers.
 */
data class NovelAnnotationEntity(
    val annotationId: Long,
    val novelId: Long,
    val charStart: Int,
    val charEnd: Int,
    val excerpt: String?,
    val note: String?,
    val color: Int,
    val kind: Int,
    val createdTime: Long,
    val updatedTime: Long,
)
