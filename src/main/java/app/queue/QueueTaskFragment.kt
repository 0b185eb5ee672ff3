/*
 * Lists the download queue's finished rows in a view built in code: an empty-state label above a
 * list that fills the remaining height. Once the view exists, it collects the queue engine's rows
 * while the view is started. It keeps only rows whose status is "SUCCESS", newest finishedAt
 * first, and hands them to the row adapter with no live states. It shows the label only when
 * nothing has finished.
 */
package app.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download2.ProviderFactory
import app.selvivo.QueueDownloadManager
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ViewUtils

/** The finished rows of the download queue, newest first. */
class QueueTaskFragment : Fragment() {

    /** The process-wide download queue engine. */
    val queueDownloadManager: QueueDownloadManager
        get() = y3.w_2.a.b()

    private lateinit var empty: TextView
    /**
     * A tap opens the row's detail dialog for its id, hosted in this fragment's child fragment
     * manager.
     */
    private val adapter = QueueRowAdapter { row ->
        QueueDetailFragment.newInstance(row.id).show(childFragmentManager, "queue_detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dp(12)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        empty = TextView(context).apply { setText(R.string.queue_empty); setPadding(padding, padding, padding, padding) }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@QueueTaskFragment.adapter
        }
        root.addView(empty)
        // Zero height with weight 1 lets the list take whatever height the empty label leaves.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = queueDownloadManager
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on each return,
            // so a stopped or destroyed view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                manager.queue.collect { rows ->
                    val done = rows.filter { it.status == "SUCCESS" }.sortedByDescending { it.finishedAt ?: 0L }
                    // The empty state map means finished rows never show a progress percentage.
                    adapter.submit(done, emptyMap())
                    empty.visibility = if (done.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        ProviderFactory(13, this)()
    }
}
