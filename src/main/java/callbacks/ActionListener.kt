package callbacks

/** Receives the item picked in a list (a banner, an export format, a text). */
fun interface ActionListener {
    fun onAction(item: Any?)
}
