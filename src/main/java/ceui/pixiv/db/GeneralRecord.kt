package ceui.pixiv.db

/**
 * One row of `general_table`: an object kept as JSON under its id and [recordType] (what the
 * record is for, e.g. a viewing history), with the kind of object ([entityType]).
 */
data class GeneralRecord(
    val id: Long,
    val json: String?,
    val entityType: Int,
    val recordType: Int,
    val updatedTime: Long,
)
