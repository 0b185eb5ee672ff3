package app.importer

/** An entry of an import source's list: its [id], shown [name] and [path]. */
data class ListItem(val id: String, val name: String, val path: String)

/** A work of an import, by its [title]. */
data class Item(val title: String)
