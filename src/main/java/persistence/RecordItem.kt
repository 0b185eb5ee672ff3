package persistence

/** A row of record_item: a work ([workId]) seen at [time]; [id] is given by the database. */
data class RecordItem(
    val id: Long = 0L,
    val workId: Long,
    val type: Int,
    val time: Long
)
