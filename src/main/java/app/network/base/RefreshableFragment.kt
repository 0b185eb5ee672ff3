package app.network.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ui.state.PageFailure
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.launch

/**
 * List screen base: a RecyclerView filled from a [FeedViewModel] through a [FeedAdapter], inside
 * an optional SwipeRefreshLayout, with the empty, loading and error states shown from the model's
 * [FeedUiState] (a failed refresh as [PageFailure] words it).
 */
abstract class RefreshableFragment(layoutId: Int) : Fragment(layoutId) {

    /** The list views of the current view; null outside onViewCreated..onDestroyView. */
    private var views: FeedViews? = null

    val binding: FeedViews
        get() = views ?: throw IllegalStateException("view not created or already destroyed")

    /** The adapter of the current view. */
    var listAdapter: FeedAdapter? = null
        private set

    /** Whether pull-to-refresh is offered. */
    open fun isRefreshEnabled(): Boolean = true

    /** Whether the first list item is a header, so a list holding only it counts as empty. */
    open fun hasHeaderItem(): Boolean = false

    abstract fun getViewModel(): FeedViewModel<*>

    /** The renderers, one per item class that the list shows. */
    abstract fun createRenderers(): List<*>

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /** Decorations and other setup of the list, once its adapter and layout manager are set. */
    open fun setUpRecyclerView(view: RecyclerView) {}

    /** Reloads the list from its first page. */
    open fun refresh() {
        getViewModel().startRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedViews = FeedViews(
            view.findViewById<RecyclerView>(R.id.feed_list_view)!!,
            view.findViewById(R.id.feed_refresh_layout),
            view.findViewById(R.id.feed_loading),
            view.findViewById(R.id.feed_state_container),
            view.findViewById(R.id.feed_state_text),
            view.findViewById(R.id.feed_state_action),
        )
        views = feedViews
        val viewModel = getViewModel()

        @Suppress("UNCHECKED_CAST")
        val renderers = ArrayList<FeedRenderer<FeedItem, ViewBinding>>(createRenderers().map { it as FeedRenderer<FeedItem, ViewBinding> })
        val adapter = FeedAdapter(renderers, null)
        listAdapter = adapter
        val listView = feedViews.listView
        listView.layoutManager = createLayoutManager()
        listView.adapter = adapter
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page once the end of the list is in reach.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.onLoadMore()
                }
            }
        })
        setUpRecyclerView(listView)

        feedViews.refreshLayout?.let { refreshLayout ->
            refreshLayout.isEnabled = isRefreshEnabled()
            refreshLayout.setOnRefreshListener { refresh() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        if (!viewModel.state.value.hasLoadedOnce && viewModel.state.value.refresh !is Loading) {
            viewModel.startRefresh()
        }
    }

    /** Shows the items and the refresh state of [state]. */
    protected open fun render(state: FeedUiState) {
        val feedViews = views ?: return
        listAdapter?.submitList(state.items)
        val refreshing = state.refresh is Loading
        feedViews.refreshLayout?.isRefreshing = refreshing && state.hasLoadedOnce
        feedViews.loading?.visibility =
            if (refreshing && !state.hasLoadedOnce) View.VISIBLE else View.GONE
        val error = state.refresh as? Error
        val empty = state.hasLoadedOnce && state.items.size <= (if (hasHeaderItem()) 1 else 0)
        val container = feedViews.stateContainer ?: return
        when {
            error != null -> {
                container.visibility = View.VISIBLE
                feedViews.stateText?.let { PageFailure.show(error.throwable, it, feedViews.stateAction) { refresh() } }
            }
            empty && !refreshing -> {
                container.visibility = View.VISIBLE
                getEmptyMessage()?.let { feedViews.stateText?.text = it }
                feedViews.stateAction?.visibility = View.GONE
            }
            else -> container.visibility = View.GONE
        }
    }

    /** Text shown when the list loaded with no items; null keeps the layout's own text. */
    open fun getEmptyMessage(): CharSequence? = null

    override fun onDestroyView() {
        views?.listView?.adapter = null
        listAdapter = null
        views = null
        super.onDestroyView()
    }

    /** The list screen's views, found by their ids in the fragment's layout. */
    class FeedViews(
        val listView: RecyclerView,
        val refreshLayout: SwipeRefreshLayout?,
        val loading: View?,
        val stateContainer: View?,
        val stateText: TextView?,
        val stateAction: TextView?,
    )
}
