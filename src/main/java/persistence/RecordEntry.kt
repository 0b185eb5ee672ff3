package persistence

/** A row of record_entry: the text [value] stored under [key], written at [time]. */
data class RecordEntry(
    val key: String,
    val value: String?,
    val time: Long
)
