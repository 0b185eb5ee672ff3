package manager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CoroutineTask
import app.network.response.Illust
import app.queue.QueueDetailFragment
import app.queue.QueueRowAdapter
import app.selvivo.QueueDownloadManager
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.db.queue.DownloadTask
import ceui.pixiv.pshaft.R
import common.AppContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.artwork.ArtworkItemLambda
import app.download2.ProviderFactory
import util.ViewUtils

/**
 * The download queue page: the rows that wait, download or failed, a line that counts them, and
 * buttons that start the queue and put the failed rows back into it.
 */
class QueueFragment : Fragment() {

    /** The process-wide download queue engine. */
    val queueDownloadManager: QueueDownloadManager
        get() = y3.w_2.a.b()

    private lateinit var summary: TextView
    private lateinit var empty: TextView
    private lateinit var busy: View
    private val adapter = QueueRowAdapter { row ->
        QueueDetailFragment.newInstance(row.id).show(childFragmentManager, "queue_detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dp(12)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        summary = TextView(context).apply { setPadding(padding, padding, padding, 0) }
        val buttons = LinearLayout(context).apply { setPadding(padding, 0, padding, 0) }
        val start = Button(context).apply { id = R.id.queue_start; setText(R.string.queue_start) }
        val retry = Button(context).apply { id = R.id.queue_retry; setText(R.string.queue_retry_failed) }
        // The busy mark that CoroutineTask case 7 shows while a row downloads.
        busy = ProgressBar(context).apply { isIndeterminate = true; visibility = View.GONE }
        buttons.addView(start)
        buttons.addView(retry)
        buttons.addView(busy)
        empty = TextView(context).apply { setText(R.string.queue_empty); setPadding(padding, padding, padding, padding) }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@QueueFragment.adapter
        }
        root.addView(summary)
        root.addView(buttons)
        root.addView(empty)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.queue_start)!!.setOnClickListener { startQueue() }
        view.findViewById<Button>(R.id.queue_retry)!!.setOnClickListener { retryFailed() }
        val manager = queueDownloadManager
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(manager.queue, manager.states) { rows, states -> rows to states }.collect { (rows, states) ->
                    render(rows.filter { it.status != "SUCCESS" }, states)
                }
            }
        }
        // The busy mark and the buttons follow the queue's rows and states (CoroutineTask case 7).
        val start = view.findViewById<Button>(R.id.queue_start)
        val retry = view.findViewById<Button>(R.id.queue_retry)
        viewLifecycleOwner.lifecycleScope.launch { CoroutineTask(this@QueueFragment, busy, start, retry, 7).invoke(this) }
        startQueue()
    }

    /** Starts the engine (a failure to start is only logged), then reads the rows again on IO. */
    private fun startQueue() {
        ProviderFactory(12, this)()
    }

    /** Puts every failed row back into the queue with its tries cleared, then starts the queue. */
    private fun retryFailed() {
        val manager = queueDownloadManager
        val failed = manager.queue.value.filter { it.status == "FAILED" }.map { it.id }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            failed.forEach { manager.database().retry(it) }
            manager.refresh()
            manager.start()
        }
    }

    /** Opens the artwork page of [illust], keeping it as the latest copy of the work. */
    fun openArtwork(context: Context, illust: Illust) = ArtworkItemLambda.openArtwork(context, illust)

    /** Loads the work of [job] from the web API, then opens it; a failure is told in a toast. */
    suspend fun fetchAndOpen(context: Context, job: DownloadTask) {
        val illust = try {
            withContext(Dispatchers.IO) { PixivApiHolder.api.getIllust(job.illustId).illust }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppContext.showToast(context.getString(R.string.queue_open_artwork_failed, e.message ?: ""))
            return
        }
        if (illust == null) {
            AppContext.showToast(context.getString(R.string.queue_open_artwork_failed, ""))
        } else {
            openArtwork(context, illust)
        }
    }

    private fun render(rows: List<DownloadTask>, states: Map<Long, app.download.DownloadState>) {
        adapter.submit(rows, states)
        empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        val counts = rows.groupingBy { it.status }.eachCount()
        summary.text = listOfNotNull(
            counts["DOWNLOADING"]?.let { getString(R.string.dlmgr_active_status_downloading_n, it) },
            counts["PENDING"]?.let { getString(R.string.dlmgr_active_status_waiting_n, it) },
            counts["FAILED"]?.let { getString(R.string.dlmgr_active_status_failed_n, it) },
        ).joinToString(" · ")
    }
}
