package pager

/** Told the position of the page that became the selected one. */
fun interface PageSelectionListener {
    fun onPageSelected(position: Int)
}
