package layout

/** The viewer's page layout, which brings a page into view. */
fun interface ViewerLayout {
    fun showPage(index: Int)
}
