/*
 * Holds the shown row in the row state flow and redraws from it: for as long as the view lives,
 * each value rewrites the text, sets which buttons show and rebinds their clicks to that row. The
 * flow starts null and is set by reads from the queue's database, as after a retry. The views are
 * built in code in onCreateView, before any render can touch them. The saved-row buttons send
 * their clicks back through onItemAction.
 */
package app.queue

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.ProgressSink
import app.network.response.Illust
import app.ui2.ItemAction
import app.ui2.ItemLoadCoroutine
import app.ui2.PagingRepository
import app.ui2.RefreshCallback
import ceui.lisa.activities.ImageDetailActivity
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.UActivity
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadEntity
import ceui.pixiv.db.queue.DownloadTask
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.SwitchLambda
import java.io.File
import manager.QueueFragment
import util.ViewUtils
import app.download2.ProviderFactory

/**
 * One row of the download queue, opened over the queue pages: its work, status, tries, error and
 * times, with a button that puts a failed row back into the queue; on the queue page Open work
 * (`common.SwitchLambda` case 16), and for a saved row Open (its saved pages in the viewer), Open
 * author and Delete (`app.ui2.ItemLoadCoroutine` kinds 0 to 2, handed to [onItemAction]).
 */
class QueueDetailFragment : DialogFragment(), ProgressSink {

    /** The row's id, from the arguments. */
    val taskId: Long
        get() = requireArguments().getLong(ARG_ID)

    /** The row as last read, null until it is read or when it is gone. */
    val row = MutableStateFlow<DownloadTask?>(null)

    /**
     * Assigned in onCreateView and read by render; the collection that calls render starts only in
     * onViewCreated, after they are set.
     */
    private lateinit var text: TextView
    private lateinit var retry: Button
    private lateinit var openWork: Button
    private lateinit var saved: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        text = TextView(context)
        retry = Button(context).apply { id = R.id.queue_detail_retry; setText(R.string.queue_retry_failed) }
        openWork = Button(context).apply { setText(R.string.queue_open_work) }
        saved = LinearLayout(context)
        // This order fixes each button's child index, and render passes that index as the kind: 0
        // open, 1 open author, 2 delete.
        for (label in listOf(R.string.queue_open, R.string.queue_open_author, R.string.chat_delete)) {
            saved.addView(Button(context).apply { setText(label) })
        }
        root.addView(text)
        root.addView(retry)
        root.addView(openWork)
        root.addView(saved)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed; the first
        // value is the flow's current one, null on a fresh dialog, which leaves the text empty and
        // retry hidden.
        viewLifecycleOwner.lifecycleScope.launch { row.collect { render(it) } }
        retry.setOnClickListener {
            val manager = y3.w_2.a.b()
            val id = taskId
            // On IO, in order: the database's retry for this id, a refresh and start of the queue,
            // then a fresh read of the row; the read must come last or the dialog keeps the old
            // FAILED status and its retry button.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                manager.database().retry(id)
                manager.refresh()
                manager.start()
                row.value = manager.database().get(id)
            }
        }
        ProviderFactory(16, this)()
    }

    private fun render(task: DownloadTask?) {
        if (task == null) {
            text.text = ""
            retry.visibility = View.GONE
            return
        }
        // Four lines always; the finished time and the error are added only when present, and an
        // empty error is skipped, so a row with neither shows just title, status, tries and added
        // time.
        val lines = mutableListOf(
            QueueRowAdapter.titleOf(task),
            getString(R.string.queue_detail_status, task.status),
            getString(R.string.queue_detail_tries, task.retryCount),
            getString(R.string.queue_detail_added, DateFormat.format("yyyy-MM-dd HH:mm", task.createdAt)),
        )
        task.finishedAt?.let { lines += getString(R.string.queue_detail_finished, DateFormat.format("yyyy-MM-dd HH:mm", it)) }
        task.errorMsg?.takeIf { it.isNotEmpty() }?.let { lines += getString(R.string.queue_detail_error, it) }
        text.text = lines.joinToString("\n")
        // Status is compared as an exact string: only FAILED shows retry and only SUCCESS shows
        // the saved-row buttons, so any other status hides both.
        retry.visibility = if (task.status == "FAILED") View.VISIBLE else View.GONE
        // Open work shows only when the dialog's direct parent is a QueueFragment; otherwise the
        // button is hidden, though its listener is still set with a null page.
        val queuePage = parentFragment as? QueueFragment
        openWork.visibility = if (queuePage != null) View.VISIBLE else View.GONE
        openWork.setOnClickListener { SwitchLambda(16, queuePage)(task) }
        saved.visibility = if (task.status == "SUCCESS") View.VISIBLE else View.GONE
        for (kind in 0 until saved.childCount) {
            saved.getChildAt(kind).setOnClickListener(ItemLoadCoroutine(PagingRepository(this), RefreshCallback(task), kind))
        }
    }

    /** No job of this dialog reports progress. */
    override fun onProgress(fraction: Float, second: Float) = Unit

    override fun onItemAction(item: RefreshCallback, action: ItemAction) {
        val row = item.row
        val context = requireContext()
        val dao = AppDatabase.getInstance(context).appDao()
        when (action) {
            ItemAction.OPEN_AUTHOR -> {
                // A row whose stored JSON does not parse, or has no user, opens nothing.
                val user = runCatching { Shaft.sGson.fromJson(row.illustGson, Illust::class.java).user }.getOrNull() ?: return
                startActivity(Intent(context, UActivity::class.java).putExtra(UActivity.EXTRA_USER_ID, user.id))
            }
            // Runs in the fragment's own lifecycle scope; pages are read on IO and sorted by page
            // number, and a page with no file path is left out of the viewer's list.
            ItemAction.OPEN -> lifecycleScope.launch {
                val pages = withContext(Dispatchers.IO) { dao.getDownloadedPages(row.illustId) }.sortedBy { it.page }
                startActivity(Intent(context, ImageDetailActivity::class.java).putStringArrayListExtra("pages", ArrayList(pages.mapNotNull { it.filePath })))
            }
            // The saved files go, with their records and the row.
            ItemAction.DELETE -> lifecycleScope.launch {
                val manager = y3.w_2.a.b()
                withContext(Dispatchers.IO) {
                    for (page in dao.getDownloadedPages(row.illustId)) {
                        // A page in the shared picture collection or a picked folder goes through the content resolver.
                        page.filePath?.let(Uri::parse)?.let { uri ->
                            when {
                                uri.authority == android.provider.MediaStore.AUTHORITY -> context.contentResolver.delete(uri, null, null)
                                // A document that is gone already throws.
                                uri.scheme == android.content.ContentResolver.SCHEME_CONTENT ->
                                    runCatching { android.provider.DocumentsContract.deleteDocument(context.contentResolver, uri) }
                                else -> uri.path?.let { File(it).delete() }
                            }
                        }
                        // The record goes even when the page had no path or its file was not
                        // deleted, through an entity that carries only the page's file name.
                        dao.deleteDownload(IllustDownloadEntity().apply { fileName = page.fileName })
                    }
                    manager.database().delete(row.id)
                    manager.refresh()
                }
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_ID = "queue_task_id"

        /**
         * The id travels in the arguments so that taskId still reads it after the dialog is
         * recreated; a dialog made without them makes taskId throw.
         */
        fun newInstance(id: Long) = QueueDetailFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ID, id) }
        }
    }
}
