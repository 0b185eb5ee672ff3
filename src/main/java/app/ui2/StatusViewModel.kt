package app.ui2

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The active downloads page: a line of counts ([statusText]) over the list of rows ([adapter]). */
open class StatusViewModel : Fragment() {
    /** The counts line; null while the page has no view. */
    var statusText: TextView? = null

    val adapter = StatusAdapter()

    /** The rows of the page (ugoira rows and download rows), one line of text each. */
    class StatusAdapter : RecyclerView.Adapter<StatusAdapter.Holder>() {
        private var items: List<Any> = emptyList()

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        /** Shows [list] in place of the rows before. */
        fun submitItems(list: List<Any>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = when (val item = items[position]) {
                is IllustStatusItem -> listOfNotNull(item.title, item.userName).joinToString(" \u00b7 ")
                is DownloadRow -> "${item.fileName} ${item.progress}%"
                else -> item.toString()
            }
        }
    }
}
