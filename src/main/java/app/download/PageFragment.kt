package app.download

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The page viewer of a work: its pages and how far the reader has got through them. */
open class PageFragment : Fragment() {

    /** The viewer's state: the loaded pages and the share of them read, in percent. */
    class PagesViewModel : ViewModel() {
        val pages = MutableLiveData<PageList?>()
        val progress = MutableLiveData<Int?>()
    }

    val viewModel: PagesViewModel by viewModels()

    /** The next step of auto-reading while it runs; null when it does not. */
    @JvmField
    var mAutoReadRunnable: Runnable? = null

    /** The view that shows the pages; null while there is none. */
    var readerView: ReaderView? = null

    /** The page viewer's view: its pages start below a top inset. */
    class ReaderView(context: android.content.Context) : android.widget.FrameLayout(context) {
        fun setTopInset(inset: Int) = setPadding(paddingLeft, inset, paddingRight, paddingBottom)
    }

    /** The text that the reader selected last; null when none is. */
    var textSelection: app.reader.model.TextSelection? = null

    /** Ends auto-reading: its pending step leaves the view's queue. */
    fun autoPageFinish() {
        mAutoReadRunnable?.let { view?.removeCallbacks(it) }
        mAutoReadRunnable = null
    }

    /** Lays the page viewer out again, as after a change of the fragment's size. */
    fun refreshPage() {
        readerView?.requestLayout()
    }

    /** Records the share of pages read, in percent; null when there are no pages. */
    fun updateProgress(percent: Int?) {
        viewModel.progress.value = percent
    }
}
