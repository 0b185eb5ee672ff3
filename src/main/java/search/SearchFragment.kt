package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.emoji.DefaultStateViewModel
import app.network.base.RefreshableFragment
import app.solbetor.SearchViewModel
import ceui.pixiv.pshaft.R
import common.SwitchLambda

/**
 * Search screen: the results list is the child fragment in its container, reloaded whenever the
 * keyword or the match mode changes. A tag search that changes while the screen is not resumed
 * is held in [pendingSearch] and run on the next resume. The search box hands the keyword on as
 * the argument "keyword".
 */
class SearchFragment : Fragment() {

    val viewModel: SearchViewModel by viewModels()

    var pendingSearch = false

    /** The results list shown in the container. */
    fun results(): RefreshableFragment =
        childFragmentManager.findFragmentById(R.id.container) as RefreshableFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("keyword")?.let { if (viewModel.keyword.value == null) viewModel.keyword.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply { id = R.id.container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.container, SearchResultsFragment()).commitNow()
        }
        val search = SwitchLambda(24, this)
        val observer = Observer<String?> { search(it) }
        viewModel.keyword.observe(viewLifecycleOwner, observer)
        viewModel.matchMode.observe(viewLifecycleOwner, observer)
        // The filters applied on the search screen (its activity's state) search again.
        ViewModelProvider(requireActivity())[DefaultStateViewModel::class.java].stateLiveData8
            .observe(viewLifecycleOwner) { if (it != null) results().refresh() }
    }

    override fun onResume() {
        super.onResume()
        if (pendingSearch) {
            pendingSearch = false
            results().refresh()
        }
    }
}
