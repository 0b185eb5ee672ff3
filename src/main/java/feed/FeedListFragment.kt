package feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.feed.view.FragmentFeedBinding
import app.ui.state.PageFailure
import ceui.lisa.activities.Shaft
import ceui.pixiv.pshaft.R
import listing.FeedController
import listing.ItemBinder
import listing.LayoutConfig

/**
 * A screen whose layout includes fragment_feed (id feed_root): its list shows the rows of
 * [feedController] through the subclass's [itemBinders], with pull-to-refresh and the loading
 * and error states of the controller.
 */
abstract class FeedListFragment(layoutId: Int) : Fragment(layoutId) {

    private var feedViews: FragmentFeedBinding? = null

    /** The list's adapter while the view exists. */
    var listAdapter: FeedListAdapter? = null
        private set

    abstract fun feedController(): FeedController

    abstract fun itemBinders(): List<ItemBinder>

    open fun isRefreshEnabled(): Boolean = true

    /** The layout of the list; null gives a staggered grid of the settings' line count. */
    open fun createLayoutConfig(layoutManager: RecyclerView.LayoutManager): LayoutConfig? = null

    /** Further setup of the list, once its adapter and layout manager are set. */
    open fun setupRecyclerView(view: RecyclerView) {}

    /** Pull-to-refresh and the state view's retry. */
    open fun onRefresh() {
        feedController().refresh()
    }

    fun feedBinding(): FragmentFeedBinding =
        feedViews ?: throw IllegalStateException("view not created or already destroyed")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feed = FragmentFeedBinding.bind(view.findViewById(R.id.feed_root))
        feedViews = feed
        val list = feed.feedList as RecyclerView
        val lineCount = Shaft.sSettings.getLineCount().coerceAtLeast(1)
        val defaultManager = StaggeredGridLayoutManager(lineCount, StaggeredGridLayoutManager.VERTICAL)
        val config = createLayoutConfig(defaultManager)
        list.layoutManager = config?.layoutManager ?: defaultManager
        config?.decorations?.forEach { list.addItemDecoration(it) }
        val adapter = FeedListAdapter(itemBinders())
        listAdapter = adapter
        list.adapter = adapter
        setupRecyclerView(list)

        val refreshLayout = feed.refreshLayout as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        refreshLayout.isEnabled = isRefreshEnabled()
        refreshLayout.setOnRefreshListener { onRefresh() }

        val controller = feedController()
        controller.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            feed.stateContainer.visibility = View.GONE
        }
        controller.loading.observe(viewLifecycleOwner) { loading ->
            val empty = adapter.itemCount == 0
            refreshLayout.isRefreshing = loading && !empty
            feed.loadingBar.visibility = if (loading && empty) View.VISIBLE else View.GONE
        }
        controller.lastError.observe(viewLifecycleOwner) { error ->
            if (error != null && adapter.itemCount == 0) {
                feed.stateContainer.visibility = View.VISIBLE
                PageFailure.show(error, feed.stateText, feed.stateAction) { onRefresh() }
            }
        }
    }

    override fun onDestroyView() {
        feedViews?.feedList?.let { (it as RecyclerView).adapter = null }
        listAdapter = null
        feedViews = null
        super.onDestroyView()
    }
}
