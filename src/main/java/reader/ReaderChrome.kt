package reader

/** The reader's bars (toolbar and bottom panel), shown or hidden together by [apply]. */
class ReaderChrome(private val apply: (Boolean) -> Unit) {
    var isShown = true
        private set

    fun applyVisibility(show: Boolean) {
        isShown = show
        apply(show)
    }
}
