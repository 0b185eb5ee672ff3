package app.reader.page

/** One item of the text selection menu: the item id reported on a tap, and its title. */
data class MenuEntry(
    val id: Int,
    val title: String,
)
