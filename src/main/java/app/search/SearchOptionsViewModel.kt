package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the search options of the current search once they are loaded. */
class SearchOptionsViewModel : ViewModel() {
    val searchOptions: MutableLiveData<SearchOptionsResponse> = MutableLiveData()
}
