package app.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.base.FeedItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A ranking list with a search box: the text typed filters the loaded rows (u0_2 case 17), and
 * pull-to-refresh is off while a filter is shown. Arguments: "data type", "star type".
 */
class RankingFragment : Fragment() {

    /** The screen's views. */
    class Binding(
        @JvmField val root: View,
        @JvmField val searchInput: EditText,
        @JvmField val refreshLayout: SwipeRefreshLayout,
    )

    /** The rows shown, and a version that goes up each time the row list changes. */
    data class UiState(val items: List<FeedItem>, val version: Int)

    class RankingViewModel : ViewModel() {
        val state = MutableStateFlow(UiState(emptyList(), 0))
    }

    var binding: Binding? = null
    var query = ""
    var refreshEnabled = true
    var items: List<FeedItem> = emptyList()
    private val model by viewModels<RankingViewModel>()

    fun viewModel(): RankingViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val searchInput = EditText(context)
        val refreshLayout = SwipeRefreshLayout(context)
        refreshLayout.addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchInput)
            addView(refreshLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        binding = Binding(root, searchInput, refreshLayout)
        refreshLayout.isEnabled = refreshEnabled
        searchInput.addTextChangedListener { text ->
            query = text?.toString() ?: ""
            root.post(u0_2(17, this))
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmField
        val FACTORY = RankingFragmentFactory()
    }
}
