package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.download2.IllustItem
import app.network.response.Illust
import app.ui.state.PageFailure
import works.IllustListFragment

/**
 * A pull-to-refresh list of one line per row: the rows come from [load] through the screen's
 * [ListingController], each shown as its [titleOf]. The first view starts the first load; a failed
 * load is toasted ([PageFailure]). A long press on a work's row opens the works menu.
 */
abstract class ListingFragment : Fragment() {

    val listController: ListingController by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ListingController::class.java].also { it.source = ::load }
    }

    private val rowAdapter = RowAdapter()

    /** Loads every row of the list. */
    abstract suspend fun load(): List<Any>

    /** The line that shows [row]. */
    abstract fun titleOf(row: Any): CharSequence

    /** A tap on [row]; nothing by default. */
    open fun onRowClick(row: Any) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = rowAdapter
        val refreshLayout = SwipeRefreshLayout(context)
        refreshLayout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view as SwipeRefreshLayout
        val adapter = rowAdapter
        refreshLayout.setOnRefreshListener { listController.refresh() }
        listController.rows.observe(viewLifecycleOwner) { adapter.submit(it) }
        listController.loading.observe(viewLifecycleOwner) { refreshLayout.isRefreshing = it }
        listController.lastError.observe(viewLifecycleOwner) { it?.let(PageFailure::toast) }
        if (listController.rows.value.isNullOrEmpty() && listController.loading.value != true) listController.refresh()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<Any> = emptyList()

        fun submit(newRows: List<Any>) {
            rows = newRows
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            val holder = object : RecyclerView.ViewHolder(view) {}
            // A work's row opens the works menu on a long press.
            view.setOnLongClickListener {
                val work = rows[holder.bindingAdapterPosition] as? Illust ?: return@setOnLongClickListener false
                IllustListFragment.showMenu(this@ListingFragment, holder, IllustItem(work), rows.filterIsInstance<Illust>().map(::IllustItem))
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = titleOf(rows[position])
            holder.itemView.setOnClickListener { onRowClick(rows[holder.bindingAdapterPosition]) }
        }
    }
}
