package app.ui.state

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter that hands view-type lookup, holder creation and binding to its subclasses.
 * The type parameter `T` is the list item.
 */
abstract class ItemAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /** View type for [item]; 0 unless overridden. */
    open fun viewTypeOf(item: T): Int = 0

    /** Creates the holder for the given view type. */
    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /** Fills [holder] from [item]. */
    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T)

    /**
     * Final, so subclasses choose view types only through viewTypeOf, which sees the item rather
     * than its position.
     */
    final override fun getItemViewType(position: Int): Int = viewTypeOf(getItem(position))

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    /**
     * Reads the item from the adapter's current list at bind time, so bindItem always gets the
     * entry now at that position.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: T = getItem(position)
        bindItem(holder, item)
    }
}
