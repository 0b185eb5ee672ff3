/*
 * Shows ComicWork items as one-line text rows built from the platform's simple_list_item_1 layout.
 * ListAdapter compares each submitted list with the last one through ComicWorkDiff, so only rows
 * whose work changed are rebound. A click passes the row's work to the onClick given at
 * construction.
 */
package library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import comic.ComicWork

/** The bookmarked comics, one title per row; a click hands the work to [onClick]. */
class ComicBookmarkAdapter(
    private val onClick: (ComicWork) -> Unit
) : ListAdapter<ComicWork, ComicBookmarkAdapter.Row>(ComicWorkDiff) {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws instead of returning null if the layout has no text1 view.
         */
        val title: TextView = view.requireViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val work = getItem(position)
        holder.title.text = work.title
        // The listener is set again on each bind so that a recycled row reports the work it now
        // shows.
        holder.itemView.setOnClickListener { onClick(work) }
    }
}

private object ComicWorkDiff : DiffUtil.ItemCallback<ComicWork>() {
    /**
     * Matching by id lets a work whose title changed be updated in place rather than removed and
     * inserted.
     */
    override fun areItemsTheSame(oldItem: ComicWork, newItem: ComicWork) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ComicWork, newItem: ComicWork) = oldItem == newItem
}
