package lists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state of an illust list: loaded (items (Illust), their count, the next offset) or failed. */
sealed class IllustListState

data class IllustsLoaded(val items: List<Any?>, val count: Int, val nextOffset: Int) : IllustListState()

data class IllustsFailed(val message: String) : IllustListState()

/** An illust list of the works whose tags match [keyword]. */
class IllustListViewModel(val keyword: String = "") : ViewModel() {
    val state = MutableLiveData<IllustListState>()
}
