package pages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state of a novel list: loaded (items, their count, the next offset) or failed. */
sealed class NovelListState

data class NovelsLoaded(val items: List<Any?>, val count: Int, val nextOffset: Int) : NovelListState()

data class NovelsFailed(val message: String) : NovelListState()

/** A novel list of the novels whose tags match [keyword]. */
class NovelListViewModel(val keyword: String = "") : ViewModel() {
    val state = MutableLiveData<NovelListState>()
}
