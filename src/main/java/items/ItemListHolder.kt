package items

/** A list whose items are replaced as a whole by each new list. */
class ItemListHolder {
    val items = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun applyItems(holder: ItemListHolder, list: List<*>) {
            holder.items.clear()
            holder.items.addAll(list)
        }
    }
}
