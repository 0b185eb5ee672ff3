package app.actions

/** Updates the item of one page of items: [id] the item's id, [index] its position (-1: unknown). */
fun interface PageItemUpdater {
    fun updateItem(id: Long, index: Int)
}
