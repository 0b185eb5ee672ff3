package ceui.lisa.database

/** A pinned search (a row of search_table with pinned set): its row [id] and [keyword]. */
data class PinnedEntry(val id: Int, val keyword: String?)
