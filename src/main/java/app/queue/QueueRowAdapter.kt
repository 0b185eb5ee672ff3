/*
 * Shows download-queue rows in a RecyclerView list whose row views are built in code. Callers pass
 * both the rows and a map of live download states keyed by row id to submit. Binding reads each
 * row's status and error, and while the row's state is Downloading, its progress, from that map.
 * The title comes from the work JSON stored on the row. A tap passes the bound row to the click
 * callback.
 */
package app.queue

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadState
import app.download.Downloading
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.pixiv.db.queue.DownloadTask
import util.ViewUtils

/**
 * The rows of the download queue as a list: the work's title and artist, then the row's status
 * (with the progress while it downloads). A tap hands the row to [onClick].
 */
class QueueRowAdapter(private val onClick: (DownloadTask) -> Unit) :
    ListAdapter<DownloadTask, QueueRowAdapter.Holder>(Diff) {

    /**
     * Live states keyed by DownloadTask.id. The whole map is replaced on each submit and is read
     * only while binding.
     */
    private var states: Map<Long, DownloadState> = emptyMap()

    /** Shows [rows] with the progress in [states]. */
    fun submit(rows: List<DownloadTask>, states: Map<Long, DownloadState>) {
        this.states = states
        submitList(rows)
        // The states are not part of DownloadTask equality, so Diff alone would not rebind rows
        // whose progress changed; this forces every shown row to rebind.
        notifyItemRangeChanged(0, rows.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val padding = ViewUtils.dp(12)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is 12dp on the sides and half that, 6dp, above and below.
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isClickable = true
            val outValue = TypedValue()
            // Resolves the theme's selectable background so the row shows touch feedback when
            // tapped.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
        }
        val title = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f); maxLines = 1 }
        val status = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f); maxLines = 2 }
        root.addView(title)
        root.addView(status)
        return Holder(root, title, status)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = getItem(position)
        holder.title.text = titleOf(row)
        val state = states[row.id]
        // Example: a Downloading state at 40 with status DOWNLOADING gives "DOWNLOADING 40%".
        // Without a download state, an error shows as "FAILED · timeout", and a row with no error
        // shows just its status.
        holder.status.text = when {
            state is Downloading -> "${row.status} ${state.progress}%"
            row.errorMsg.isNullOrEmpty() -> row.status
            else -> "${row.status} · ${row.errorMsg}"
        }
        holder.itemView.setOnClickListener { onClick(row) }
    }

    class Holder(root: LinearLayout, val title: TextView, val status: TextView) : RecyclerView.ViewHolder(root)

    private object Diff : DiffUtil.ItemCallback<DownloadTask>() {
        /**
         * Rows are matched by id; whole-row equality then decides whether a matched row is
         * rebound.
         */
        override fun areItemsTheSame(oldItem: DownloadTask, newItem: DownloadTask) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DownloadTask, newItem: DownloadTask) = oldItem == newItem
    }

    companion object {
        /** "title - artist" of the row's work, or its id where the row carries no work. */
        fun titleOf(row: DownloadTask): String {
            // A missing or unparseable JSON yields null instead of throwing, so the id fallback
            // below applies.
            val illust = runCatching { Shaft.sGson.fromJson(row.illustGson, Illust::class.java) }.getOrNull()
            val title = illust?.title
            if (title.isNullOrEmpty()) return row.illustId.toString()
            val artist = illust.user?.name
            // Example: title "Sky" with artist "B" gives "Sky - B"; with an empty or absent artist
            // name it gives just "Sky".
            return if (artist.isNullOrEmpty()) title else "$title - $artist"
        }
    }
}
