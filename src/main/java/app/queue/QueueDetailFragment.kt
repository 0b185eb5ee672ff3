package app.queue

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
import ceui.pixiv.db.queue.DownloadTask
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import util.ViewUtils
import app.download2.ProviderFactory

/**
 * One row of the download queue, opened over the queue pages: its work, status, tries, error and
 * times, with a button that puts a failed row back into the queue.
 */
class QueueDetailFragment : DialogFragment() {

    /** The row's id, from the arguments. */
    val taskId: Long
        get() = requireArguments().getLong(ARG_ID)

    /** The row as last read, null until it is read or when it is gone. */
    val row = MutableStateFlow<DownloadTask?>(null)

    private lateinit var text: TextView
    private lateinit var retry: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        text = TextView(context)
        retry = Button(context).apply { id = R.id.queue_detail_retry; setText(R.string.queue_retry_failed) }
        root.addView(text)
        root.addView(retry)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { row.collect { render(it) } }
        retry.setOnClickListener {
            val manager = y3.w_2.a.b()
            val id = taskId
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
        val lines = mutableListOf(
            QueueRowAdapter.titleOf(task),
            getString(R.string.queue_detail_status, task.status),
            getString(R.string.queue_detail_tries, task.retryCount),
            getString(R.string.queue_detail_added, DateFormat.format("yyyy-MM-dd HH:mm", task.createdAt)),
        )
        task.finishedAt?.let { lines += getString(R.string.queue_detail_finished, DateFormat.format("yyyy-MM-dd HH:mm", it)) }
        task.errorMsg?.takeIf { it.isNotEmpty() }?.let { lines += getString(R.string.queue_detail_error, it) }
        text.text = lines.joinToString("\n")
        retry.visibility = if (task.status == "FAILED") View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_ID = "queue_task_id"

        fun newInstance(id: Long) = QueueDetailFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ID, id) }
        }
    }
}
