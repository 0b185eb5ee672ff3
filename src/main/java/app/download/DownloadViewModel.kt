package app.download

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/** The reader's pages: laid out on [dispatcher], the last result in [flow] and its page count in [counter]. */
class DownloadViewModel : ViewModel() {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val flow = MutableStateFlow<PageSet?>(null)
    val counter = MutableStateFlow(0)
}
