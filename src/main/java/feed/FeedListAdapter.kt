package feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.network.base.FeedCell
import app.network.base.FeedItem
import listing.ItemBinder

/**
 * The adapter of a [FeedListFragment]: one view type per [ItemBinder] (chosen by the row's exact
 * class); rows are diffed by class and key, and are the same when equal.
 */
class FeedListAdapter(private val binders: List<ItemBinder>) : RecyclerView.Adapter<FeedCell>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.key() == newItem.key()

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
    })

    private val typeOf = HashMap<Class<*>, Int>().also { map ->
        binders.forEachIndexed { index, binder -> binder.itemClass?.let { map[it] = index } }
    }

    fun submitList(items: List<FeedItem>?) = differ.submitList(items)

    /** [listener] hears each list that the differ has applied. */
    fun addChangeListener(listener: AsyncListDiffer.ListListener<FeedItem>) = differ.addListListener(listener)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val itemClass = differ.currentList[position].javaClass
        return typeOf[itemClass] ?: throw IllegalStateException("no ItemBinder for ${itemClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedCell {
        val binder = binders[viewType]
        val cell = FeedCell(binder.inflater(LayoutInflater.from(parent.context), parent, false))
        // A staggered grid's own layout params from the start, so that the full-span flag set at
        // bind holds from the row's first layout.
        if ((parent as? RecyclerView)?.layoutManager is StaggeredGridLayoutManager) {
            val params = cell.itemView.layoutParams
            cell.itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binder.onCreate(cell)
        return cell
    }

    override fun onBindViewHolder(holder: FeedCell, position: Int) {
        val binder = binders[holder.itemViewType]
        holder.item = differ.currentList[position]
        if (binder.isFullSpan()) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
        binder.onBind(holder)
    }

    override fun onViewAttachedToWindow(holder: FeedCell) = binders[holder.itemViewType].onAttach(holder)

    override fun onViewDetachedFromWindow(holder: FeedCell) = binders[holder.itemViewType].onDetach(holder)

    override fun onViewRecycled(holder: FeedCell) = binders[holder.itemViewType].onRecycle(holder)
}
