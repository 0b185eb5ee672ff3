/*
 * Renders a list of FeedItem values by picking, for each item's exact runtime class, the
 * FeedRenderer registered for it. The renderer's index in the constructor list doubles as the view
 * type, so view creation, binding and the attach, detach and recycle callbacks all look the
 * renderer up by that index. Diffing goes through FeedDiffCallback with the same class-to-renderer
 * map, and every bind near the end may ask the load-more listener for the next page.
 */
package app.network.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

class FeedAdapter(
    private val items: ArrayList<FeedRenderer<FeedItem, ViewBinding>>,
    private val loadMoreListener: RangeLoadCoroutine?,
) : ListAdapter<FeedItem, FeedCell>(
    FeedDiffCallback(items.associateBy { it.itemClass })
) {
    private val prefetchThreshold = 6

    // Associate keeps the last index for a repeated class, so duplicate classes make this map
    // smaller than items, which the init check turns into a failure.
    private val typeToPosition = items.withIndex().associate { (index, renderer) ->
        renderer.itemClass to index
    }

    init {
        require(typeToPosition.size == items.size) { "同一种 FeedItem 类型注册了多个 FeedRenderer" }
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        val itemClass = getItem(position).javaClass
        // The lookup uses the exact javaClass, so a subclass of a registered item class has no
        // view type and throws here.
        return typeToPosition[itemClass]
            ?: throw IllegalStateException("没有为 ${itemClass.name} 注册 FeedRenderer")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedCell {
        val renderer = items[viewType]
        val binding = renderer.inflater.invoke(LayoutInflater.from(parent.context), parent, false)

        // onCreate runs before any bind, so the holder's item is still null at that point.
        return FeedCell(binding).also { renderer.onCreate(it) }
    }

    override fun onViewRecycled(holder: FeedCell) {
        items[holder.itemViewType].onRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: FeedCell) {
        items[holder.itemViewType].onAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: FeedCell) {
        items[holder.itemViewType].onDetached(holder)
    }

    /**
     * 绑定数据：payloads 为空时整体绑定，否则局部刷新；接近列表末尾时通知加载更多。
     */
    private fun bindCell(holder: FeedCell, position: Int, payloads: List<Any>) {
        val typedRenderer = items[holder.itemViewType]
        holder.item = getItem(position)

        // Only ever sets isFullSpan to true; holders are reused per view type, so a full-span type
        // keeps the flag across rebinds.
        if (typedRenderer.isFullSpan()) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                true
        }

        if (payloads.isEmpty()) {
            typedRenderer.bind(holder)
        } else {
            typedRenderer.partialBind(holder, payloads)
        }

        if (loadMoreListener != null) {
            // With 20 items and a threshold of 6, binding any of positions 14 to 19 calls
            // onLoadMore, so repeated calls depend on the listener's own guards.
            if (position >= itemCount - prefetchThreshold) {
                loadMoreListener.onLoadMore()
            }
        }
    }

    override fun onBindViewHolder(holder: FeedCell, position: Int) {
        bindCell(holder = holder, position = position, payloads = emptyList())
    }

    override fun onBindViewHolder(
        holder: FeedCell,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindCell(holder = holder, position = position, payloads = payloads)
    }
}
