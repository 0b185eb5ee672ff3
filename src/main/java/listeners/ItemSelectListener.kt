package listeners

/** Told of the position of the item picked in a list. */
fun interface ItemSelectListener {
    fun openItemAt(index: Int)
}
