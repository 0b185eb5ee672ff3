package ceui.lisa.database

/** A saved record that the records screen can restore. */
data class RecordEntity(val id: Long, val time: Long, val content: String?)
