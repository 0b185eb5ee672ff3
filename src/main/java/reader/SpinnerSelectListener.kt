package reader

/**
 * Where the reader's page slider reports to: in [ReaderMode.Paged] mode the page picked goes to
 * [pageListener], otherwise the scroll fraction (0..1) goes to [fractionListener].
 */
class SpinnerSelectListener(
    var mode: ReaderMode,
    var pageListener: PageListener?,
    var fractionListener: FractionListener?,
) {
    fun interface PageListener {
        fun onProgress(page: Int)
    }

    fun interface FractionListener {
        fun onProgress(fraction: Float)
    }
}
