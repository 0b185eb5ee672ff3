package plaza

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.m_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ai.upscale.RefreshLoader
import app.plaza.PostListModel
import app.plaza.PostCommentAdapter
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.launch

/**
 * The plaza feed: the posts of the app's users, newest first, more loaded at the end of the list;
 * a tap opens the post ("Plaza帖子详情").
 */
class PlazaFragment : Fragment(R.layout.fragment_feed) {

    val viewModel: PostListModel by lazy { ViewModelProvider(this)[PostListModel::class.java] }

    /** The refresh waiting for the screen to be started, if any. */
    var refreshLoader: RefreshLoader? = null

    /** Loads the posts again from the first page. */
    fun startRefresh() = viewModel.refresh()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.feed_list_view)
        val refreshLayout = view.requireViewById<SwipeRefreshLayout>(R.id.feed_refresh_layout)
        val loading = view.requireViewById<View>(R.id.feed_loading)
        val stateContainer = view.requireViewById<View>(R.id.feed_state_container)
        val stateText = view.requireViewById<TextView>(R.id.feed_state_text)
        // A row's tap goes through the dispatcher: the detail screen of its post (case 22).
        val adapter = PostCommentAdapter(0L, null, m_2(1, this, PlazaFragment::class.java, "openPost", "openPost(Lceui/lisa/network/PlazaItem;)V", 0, 22))
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    adapter.submitList(state.items)
                    refreshLayout.isRefreshing = state.loading && state.items.isNotEmpty()
                    loading.visibility = if (state.loading && state.items.isEmpty()) View.VISIBLE else View.GONE
                    val message = if (state.items.isEmpty() && !state.loading) state.error.orEmpty() else ""
                    stateText.text = message
                    stateContainer.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
