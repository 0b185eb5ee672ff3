package search

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The search options screen: its views show as activated for the option selected. */
class SearchOptionsFragment : Fragment() {

    val viewModel: OptionsViewModel by lazy { ViewModelProvider(this)[OptionsViewModel::class.java] }

    class OptionsViewModel : ViewModel() {
        val state = State()
    }

    class State {
        val selected = MutableLiveData<Any?>()
    }
}
