package ceui.lisa.fragments

/** Told the page count (1 to 5) picked in ChoiceClickListener's kind 1 dialog. */
fun interface PageCountListener {
    fun onPageCount(count: Int)
}
