package download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LanguageItem

/** The language filter: the languages ([items]) with the picked ones checked, narrowed by the keyword. */
class LanguageFilterFragment : Fragment() {

    /** What the list shows: all rows ([data]) and the keyword that narrows them. */
    class AdapterState {
        var data: List<*> = emptyList<Any?>()
        var keyword: String = ""
    }

    val items = ArrayList<Any?>()
    private val state = AdapterState()
    private val adapter = Adapter()
    private var empty: TextView? = null

    fun adapterState(): AdapterState = state

    fun listAdapter(): Adapter = adapter

    /** The empty note is shown while no row matches. */
    fun updateEmptyView() {
        empty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LanguageFilterFragment.adapter
        }
        empty = TextView(context).apply { text = "—"; visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(list)
            addView(empty)
        }
    }

    override fun onDestroyView() {
        empty = null
        super.onDestroyView()
    }

    /** The rows of the state whose name or tag holds the keyword; a tap checks or unchecks a row. */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var shown: List<LanguageItem> = emptyList()

        @Suppress("NotifyDataSetChanged")
        fun refresh() {
            val key = state.keyword.trim().lowercase()
            shown = state.data.filterIsInstance<LanguageItem>()
                .filter { key.isEmpty() || it.name.lowercase().contains(key) || it.tag.lowercase().contains(key) }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            val row = holder.itemView as CheckedTextView
            row.text = item.name
            row.isChecked = item.selected
            row.setOnClickListener {
                val index = items.indexOf(item)
                val toggled = item.copy(selected = !item.selected)
                if (index >= 0) items[index] = toggled
                shown = shown.toMutableList().also { it[holder.bindingAdapterPosition] = toggled }
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
