package app.solbetor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search screen's input: the keyword and the match mode (a SearchMode value). */
class SearchViewModel : ViewModel() {
    val keyword = MutableLiveData<String?>()
    val matchMode = MutableLiveData<String?>()

    /** The search history shown under the search box, and whether it shows. */
    @JvmField
    val history = MutableLiveData<List<Any>?>()
    @JvmField
    val showHistory = MutableLiveData<Boolean>()
}
