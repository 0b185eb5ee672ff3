package app.artwork

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.TaskDispatcher
import app.network.response.Illust
import ceui.lisa.database.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import store.ObjectStore

/**
 * The state of one artwork's screen: the work, the image address of each page ([pageList]), the
 * page loading state ([loadState]) and one-off messages ([statusEvents]). The work comes from
 * [ObjectStore], where the lists that open the screen keep it.
 */
class ArtworkViewModel(val illustId: Long) : ViewModel() {

    /** The state of the page list's loading, shown in the page status row. */
    enum class PageLoad { LOADING, LOADED, FAILED }

    var illust: Illust? = null
    /** Whether the pages show the original files instead of the large previews. */
    var isOriginal = false
    /** True while the screen is resumed. */
    var isActive = false
    var pageLoadPending = false
    var relatedLoadPending = false
    var userLoadPending = false
    var pagesJob: Job? = null
    var relatedJob: Job? = null

    val pageList = MutableLiveData<List<String?>>()
    val loadState = MutableLiveData<PageLoad>()
    val statusEvents = MutableLiveData<String>()

    /**
     * Shows [illust]: its pages' addresses (page 0 from the work's own image, the others not known
     * yet). The first work shown is kept in the browsing history (TaskDispatcher kind 1, on an IO
     * thread); later binds (each resume, each refresh) show the same work again.
     */
    fun bindIllust(illust: Illust) {
        if (this.illust == null) Dispatchers.IO.asExecutor().execute(TaskDispatcher(illust, 1, HistoryEntity()))
        this.illust = illust
        val urls = illust.imageUrls
        val first = if (isOriginal) urls?.original ?: urls?.large else urls?.large ?: urls?.medium
        val count = maxOf(illust.pageCount, 1)
        pageList.value = List(count) { if (it == 0) first else null }
        loadState.value = if (first != null) PageLoad.LOADED else PageLoad.FAILED
    }

    /** Stores [illust] as the latest copy of the work, which tells every screen that shows it. */
    fun refreshIllust(illust: Illust) {
        ObjectStore.put(illust.id, illust)
    }

    /** Reads the work again from the store and shows it. */
    fun refresh() {
        pageLoadPending = true
        loadState.value = PageLoad.LOADING
        val stored = ObjectStore.get(Illust::class.java, illustId) as Illust?
        pageLoadPending = false
        if (stored == null) {
            loadState.value = PageLoad.FAILED
            return
        }
        bindIllust(stored)
    }
}
