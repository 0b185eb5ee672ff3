package app.ui2

/** Query rows as the status page's list items. */
object StatusMapper {
    /** One item per row: the row's columns by name. */
    @JvmStatic
    fun toItems(rows: List<Map<String, Any?>>): List<Any> = rows.toList()
}
