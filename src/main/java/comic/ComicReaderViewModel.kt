package comic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.response.Illust
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The comic reader's state: the artwork [illustId] it shows, its load state (null while loading,
 * the loaded [Illust], or a [LoadFailed]) and one-off [events] for the screen ([ReaderToast],
 * [OpenSeriesItem]). androidx.lifecycle.b_2 case 29 loads the artwork into it.
 */
class ComicReaderViewModel : ViewModel() {

    @JvmField
    var illustId: Long = 0L

    val loadState = MutableLiveData<Any?>()

    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** The page shown, from 0. */
    @JvmField
    var pageIndex: Int = 0

    /** The page that the reader shows (an [app.artwork.PageState] once the work is loaded). */
    val currentPage = MutableLiveData<Any?>()

    /** Called once the artwork's detail arrived (it is in ObjectStore already). */
    fun onIllustLoaded(illust: Illust) {
        loadState.value = illust
        currentPage.value = app.artwork.PageState(illust)
    }
}
