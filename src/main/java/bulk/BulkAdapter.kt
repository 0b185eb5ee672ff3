/*
 * Builds each row in code as a padded CheckedTextView. Each bind sets the row's title, checked
 * state and check-mark drawable from the BulkItem at that position. A click passes the row's
 * position to onClick, and nothing here changes selected.
 */
package bulk

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import selvivo.BulkItem

/** The rows of a bulk selection: one checkable row per item; a click calls [onClick] with its position. */
class BulkAdapter(
    private val items: List<BulkItem>,
    private val onClick: (Any?) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = CheckedTextView(parent.context)
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad, pad, pad)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        row.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as CheckedTextView
        val item = items[position]
        row.text = item.title
        row.isChecked = item.selected
        row.setCheckMarkDrawable(
            if (item.selected) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
        // The position is read at click time rather than at bind time, so it stays right after
        // rows move; it can be NO_POSITION (-1).
        row.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
