/*
 * Shows the items in entries in a RecyclerView whose rows are built in code: a title that takes
 * the spare width and an unpin button. Each new row becomes a FeedCell around a PinnedItemBinding
 * and is passed to a0_2(18, this). Binding stores the item on the cell and shows its key.
 * unpin(position) removes one entry and tells the adapter, which keeps the list and entries in
 * step.
 */
package ceui.pixiv.ui.pinned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.a0_2
import app.network.base.FeedCell
import app.network.base.FeedItem
import databinding.PinnedItemBinding

/**
 * The pinned entries to manage: one row each with an unpin button (a0_2 case 18 sets the row's
 * clicks); [entries] are the rows.
 */
class PinnedManageFragment : Fragment() {

    /**
     * Both the data and the adapter's count; change it only with a matching notify call, as unpin
     * does.
     */
    val entries = ArrayList<FeedItem>()

    private val adapter = object : RecyclerView.Adapter<FeedCell>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedCell {
            val ctx = parent.context
            val row = LinearLayout(ctx)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: rows are full width and as tall as
            // their content.
            row.layoutParams = RecyclerView.LayoutParams(-1, -2)
            val title = TextView(ctx)
            // Zero width with weight 1 gives the title whatever width the button leaves.
            row.addView(title, LinearLayout.LayoutParams(0, -2, 1f))
            val unpin = Button(ctx)
            unpin.text = "取消置顶"
            row.addView(unpin)
            val cell = FeedCell(PinnedItemBinding(row, unpin))
            a0_2(18, this@PinnedManageFragment)(cell)
            return cell
        }

        override fun onBindViewHolder(holder: FeedCell, position: Int) {
            val item = entries[position]
            // Set at every bind, because a recycled cell shows a different item each time.
            holder.item = item
            ((holder.binding.root as LinearLayout).getChildAt(0) as TextView).text = item.key().toString()
        }

        override fun getItemCount(): Int = entries.size
    }

    /** Removes the entry at [position] from the pinned list. */
    fun unpin(position: Int) {
        // A position out of range, such as -1 for a row that is already gone, is ignored.
        if (position < 0 || position >= entries.size) return
        entries.removeAt(position)
        // Removes only that row and moves the rows below it up, without rebinding the whole list.
        adapter.notifyItemRemoved(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        return list
    }
}
