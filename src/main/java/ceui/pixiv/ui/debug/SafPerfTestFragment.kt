/*
 * Debug screen that measures how fast files can be written through the Storage Access Framework
 * into a folder tree the user picks. The two pickers fill treeUri, payload, mimeType and
 * fileExtension, and startRun copies them before running runPerfTest on the IO dispatcher.
 * Progress returns to the main thread through statusText.post and withContext(Dispatchers.Main),
 * and appendOutput builds up the log. Runs, purges and the Cancel button share the job field and
 * the cancelled flag; purgeFiles deletes what the runs wrote, and showDiagnostics prints the
 * tree's state.
 */
package ceui.pixiv.ui.debug

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.pshaft.R
import paths.FilePath
import storage.FileOpener
import common.AppContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SAF 写入性能测试：在用户选择的 tree URI 下创建大量文件，统计吞吐。
 */
class SafPerfTestFragment : Fragment(R.layout.fragment_saf_perf_test) {

    /**
     * Bound in onViewCreated; reading any of these earlier throws, because they are lateinit.
     */
    private lateinit var statusText: TextView
    private lateinit var treeUriText: TextView
    private lateinit var payloadText: TextView
    private lateinit var outputText: TextView
    private lateinit var outputScroll: NestedScrollView

    /**
     * Stays null until the tree picker returns a folder; startRun, purge and diagnostics all show
     * a toast and stop while it is null.
     */
    private var treeUri: Uri? = null
    /**
     * The same bytes are written, unchanged, into every file of a run.
     */
    private var payload: ByteArray? = null

    /**
     * Holds the most recently launched coroutine, whether a run or a purge; startRun checks
     * isActive on it, and Cancel cancels it.
     */
    private var job: Job? = null

    private val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    private val logTag = "ShaftPerfTest"

    /**
     * Defaults used until an image is picked; imagePicker replaces both together with payload.
     */
    private var mimeType: String = "image/jpeg"
    private var fileExtension: String = ".jpg"

    /**
     * Atomic because the main thread writes it and loops running on the IO dispatcher read it.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * A null uri means the picker was dismissed, so the previous folder stays selected.
     */
    private val treePicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri == null) return@registerForActivityResult
        treeUri = uri
        treeUriText.text = uri.toString()
    }

    private val imagePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@registerForActivityResult
        try {
            val cr = requireContext().contentResolver
            // 尝试获取持久读取权限；同进程内不强制要求
            try {
                // A SecurityException here is swallowed and the read goes on with the grant the
                // picker already gave.
                cr.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (_: SecurityException) {
            }
            val mime = cr.getType(uri) ?: "image/jpeg"
            // Reads the whole document into memory; if no stream opens, a toast is shown and the
            // old payload is kept.
            val bytes = cr.openInputStream(uri)?.use { it.readBytes() } ?: run {
                AppContext.showToast(getString(R.string.saf_perf_test_payload_read_error))
                return@registerForActivityResult
            }
            // payload, mimeType and fileExtension change only after a successful read, so all
            // three always describe the same image.
            payload = bytes
            mimeType = mime
            // Matches on the end of the MIME type, e.g. "image/webp" gives ".webp"; any other
            // type, including the "image/jpeg" fallback, gives ".jpg".
            fileExtension = when {
                mime.endsWith("png") -> ".png"
                mime.endsWith("webp") -> ".webp"
                mime.endsWith("gif") -> ".gif"
                else -> ".jpg"
            }
            payloadText.text = getString(R.string.saf_perf_test_payload_label, bytes.size, mime)
        } catch (e: Exception) {
            // Any other read failure shows the same toast and leaves the earlier state as it was.
            AppContext.showToast(getString(R.string.saf_perf_test_payload_read_error))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        statusText = view.findViewById<TextView>(R.id.statusText)!!
        treeUriText = view.findViewById<TextView>(R.id.treeUriText)!!
        payloadText = view.findViewById<TextView>(R.id.payloadText)!!
        outputText = view.findViewById<TextView>(R.id.outputText)!!
        outputScroll = view.findViewById<NestedScrollView>(R.id.outputScroll)!!

        view.findViewById<Button>(R.id.btnPickTree)!!.setOnClickListener {
            treePicker.launch(null)
        }

        view.findViewById<Button>(R.id.btnPickImage)!!.setOnClickListener {
            imagePicker.launch(arrayOf("image/jpeg", "image/png", "image/webp", "image/gif"))
        }

        view.findViewById<Button>(R.id.btnRun1k)!!.setOnClickListener { startRun(1000) }
        view.findViewById<Button>(R.id.btnRun5k)!!.setOnClickListener { startRun(5000) }
        view.findViewById<Button>(R.id.btnRun30k)!!.setOnClickListener { startRun(30000) }

        // The flag is what the run and purge loops check on every item, so they stop even while
        // they are doing blocking IO.
        view.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
            cancelled.set(true)
            job?.cancel()
        }

        view.findViewById<Button>(R.id.btnPurge)!!.setOnClickListener {
            val uri = treeUri
            if (uri == null) {
                AppContext.showToast(getString(R.string.saf_perf_test_need_pick))
                return@setOnClickListener
            }
            // Cleared so that an earlier Cancel does not stop this purge at once.
            cancelled.set(false)
            appendOutput(getString(R.string.saf_perf_test_purge_start))
            statusText.text = getString(R.string.saf_perf_test_status_running, 0, 0)
            // The application context is captured here because requireContext() throws once the
            // fragment is detached, and the IO work may outlive it.
            val appContext = requireContext().applicationContext
            // viewLifecycleOwner's scope is cancelled when the view is destroyed.
            job = viewLifecycleOwner.lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) { purgeFiles(appContext, uri) }
                appendOutput(result)
            }
        }

        view.findViewById<Button>(R.id.btnDiag)!!.setOnClickListener {
            showDiagnostics()
        }

        statusText.text = getString(R.string.saf_perf_test_status_idle)
    }

    private fun startRun(total: Int) {
        val uri = treeUri
        if (uri == null) {
            AppContext.showToast(getString(R.string.saf_perf_test_need_pick))
            return
        }
        val bytes = payload
        if (bytes == null) {
            AppContext.showToast(getString(R.string.saf_perf_test_need_payload))
            return
        }
        // Only one run at a time; the purge button has no such check.
        if (job?.isActive == true) {
            AppContext.showToast(getString(R.string.saf_perf_test_busy))
            return
        }

        cancelled.set(false)
        appendOutput("──── ${getString(R.string.saf_perf_test_start, total)} @ ${dateFormat.format(Date())} ────")
        statusText.text = getString(R.string.saf_perf_test_status_running, 0, total)

        // Copied before launching, so picking a new image during a run does not change the files
        // that run writes.
        val mime = mimeType
        val ext = fileExtension
        val appContext = requireContext().applicationContext
        job = viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runPerfTest(appContext, uri, total, bytes, mime, ext)
            }
            appendOutput(result)
        }
    }

    private suspend fun runPerfTest(
        context: Context,
        treeUri: Uri,
        total: Int,
        payload: ByteArray,
        mimeType: String,
        ext: String,
    ): String {
        val opener = FileOpener(context, treeUri)
        // batchStart moves forward at each report, while wallStart stays fixed for the whole run.
        var batchStart = System.nanoTime()
        val wallStart = System.nanoTime()
        var lastReportedCount = 0

        for (i in 0 until total) {
            // i equals the number of files already written, so the cancel message reports exact
            // progress.
            if (cancelled.get()) {
                val wall = (System.nanoTime() - wallStart) / 1_000_000_000.0
                return context.getString(R.string.saf_perf_test_cancelled, i, total, wall)
            }
            // A random UUID gives every file a fresh name across repeated runs; logTag is the
            // first path segment, and purge later looks for that same child.
            val fileName = "${UUID.randomUUID()}$ext"
            val path = FilePath(listOf(logTag, fileName))
            try {
                // Writes the payload and closes the stream through use, then runs commit.
                val handle = opener.open(path, mimeType)
                try {
                    handle.stream.use { s ->
                        s.write(payload)
                    }
                    handle.commit.run()
                } catch (e: Exception) {
                    // 写入失败时清理半成品文件，再把原异常抛出
                    runCatching { handle.rollback.run() }
                    throw e
                }
            } catch (e: Exception) {
                // The run stops at the first failed file; i is how many files succeeded before it.
                return context.getString(
                    R.string.saf_perf_test_failed,
                    i, total, e.javaClass.simpleName, e.message.orEmpty(),
                )
            }

            val done = i + 1
            // post updates the count after every file without suspending the loop.
            statusText.post {
                statusText.text = context.getString(R.string.saf_perf_test_status_running, done, total)
            }

            // A report every 20 files and at the end: e.g. done=40 and lastReportedCount=20 with
            // batchSeconds=0.5 gives 40 files/s for the batch, and wallSeconds=2.0 gives 40/2.0 =
            // 20 files/s overall.
            if (done % 20 == 0 || done == total) {
                val now = System.nanoTime()
                val batchSeconds = (now - batchStart) / 1_000_000_000.0
                val deltaCount = done - lastReportedCount
                val wallSeconds = (now - wallStart) / 1_000_000_000.0
                val filesPerSecondBatch = if (batchSeconds > 0) deltaCount / batchSeconds else 0.0
                val filesPerSecondTotal = if (wallSeconds > 0) done / wallSeconds else 0.0
                batchStart = now
                val line = context.getString(
                    R.string.saf_perf_test_progress,
                    done,
                    total,
                    wallSeconds,
                    deltaCount,
                    batchSeconds,
                    filesPerSecondBatch,
                    filesPerSecondTotal,
                )
                // Switches to Main because appendOutput touches views; the loop waits until the
                // line is shown.
                withContext(Dispatchers.Main) {
                    statusText.text = context.getString(R.string.saf_perf_test_status_running, done, total)
                    appendOutput(line)
                }
                lastReportedCount = done
            }
        }

        // Overall throughput is total divided by the wall time of the whole run.
        val wallSeconds = (System.nanoTime() - wallStart) / 1_000_000_000.0
        return context.getString(
            R.string.saf_perf_test_done,
            total,
            wallSeconds,
            total / wallSeconds,
        )
    }

    private suspend fun purgeFiles(context: Context, treeUri: Uri): String {
        val wallStart = System.nanoTime()
        // Either call can return null: no document for the tree, or no child named logTag.
        val tree = DocumentFile.fromTreeUri(context, treeUri)
        val target = tree?.findFile(logTag)
        if (target == null || !target.isDirectory) {
            return context.getString(R.string.saf_perf_test_purge_empty)
        }
        // 先 enumerate 成内存快照，再逐个删除。
        val listStart = System.nanoTime()
        val children = target.listFiles()
        // listSeconds times only the listing call and is reported apart from the total wall time.
        val listSeconds = (System.nanoTime() - listStart) / 1_000_000_000.0
        val total = children.size
        var deleted = 0
        for (child in children) {
            // A cancel leaves the remaining files in place.
            if (cancelled.get()) break
            // A delete that returns false is not counted, so deleted can end up below total.
            if (child.delete()) deleted++
            if (deleted % 500 == 0) {
                withContext(Dispatchers.Main) {
                    statusText.text = context.getString(R.string.saf_perf_test_status_running, deleted, total)
                }
            }
        }
        // 顺便尝试删掉 ShaftPerfTest 文件夹本身
        try {
            // Skipped after a cancel, since files remain; any exception from the delete is
            // ignored.
            if (!cancelled.get()) target.delete()
        } catch (_: Throwable) { /* ignore */ }
        val wallSeconds = (System.nanoTime() - wallStart) / 1_000_000_000.0
        return context.getString(
            R.string.saf_perf_test_purge_done,
            deleted,
            total,
            listSeconds,
            wallSeconds,
        )
    }

    /**
     * Rebuilds the whole text on every call, so each append costs more as the log grows; it must
     * run on the main thread.
     */
    private fun appendOutput(line: String) {
        val current = outputText.text?.toString().orEmpty()
        val next = if (current.isEmpty()) line else "$current\n$line"
        outputText.text = next
        // 滚到底
        outputScroll.post { outputScroll.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Runs synchronously on the main thread, and findFile may be slow on large trees.
     */
    private fun showDiagnostics() {
        val uri = treeUri
        if (uri == null) {
            AppContext.showToast(getString(R.string.saf_perf_test_need_pick))
            return
        }
        val ctx = requireContext()
        val tree = DocumentFile.fromTreeUri(ctx, uri)
        if (tree == null) {
            AppContext.showToast("tree null")
            return
        }
        val sb = StringBuilder()
        sb.append("TREE: name=${tree.name} exists=${tree.exists()} canRead=${tree.canRead()} canWrite=${tree.canWrite()}\n")
        sb.append("URI: $uri\n")
        // 检查 logTag 目录是否存在
        val probe = tree.findFile(logTag)
        // Prints the child's document URI, or "null" when no child with that name exists.
        sb.append("findFile($logTag) = ${probe?.uri ?: "null"}")
        appendOutput("──── diagnostics ────")
        appendOutput(sb.toString())
    }
}
