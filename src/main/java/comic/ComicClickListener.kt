package comic

/** Told which item of a comic list was clicked. */
fun interface ComicClickListener {
    fun onItemClick(item: Any?)
}
