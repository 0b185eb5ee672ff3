package app.selvivo

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.lifecycle.b_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import android.text.TextPaint
import app.download.DownloadQueueCoroutine
import app.download.DownloadState
import app.download.DownloadViewModel
import app.reader.model.DownloadRepository
import app.richtext.DownloadListener
import app.download.Downloaded
import app.download.Downloading
import ceui.pixiv.download.config.DownloadPaths
import app.illust.DbQueryTask
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.DatabaseQueryFunction
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.db.queue.DownloadTask
import history.DownloadHistory
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The download queue's engine. It works through the PENDING rows of `download_queue` (the main
 * database) in queue order, saves every page of each row's work, and keeps the rows ([queue]) and
 * the progress of the rows in flight ([states]) as flows for the queue pages.
 */
class QueueDownloadManager(val context: Context) {

    /** Every row of the queue in queue order, as last read from the database. */
    val queue = MutableStateFlow<List<DownloadTask>>(emptyList())

    /** Where each row that this process has worked on stands, by row id. */
    val states = MutableStateFlow<Map<Long, DownloadState>>(emptyMap())

    /** Ids of the rows taken from the queue and not finished yet. */
    val queued: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** Limits how many pages of one work download at the same time. */
    val limiter = Semaphore(3)

    val completedCount = AtomicInteger()
    val failedCount = AtomicInteger()

    /** Whether rows were left PENDING when the queue last stopped. */
    @Volatile
    var hasPending = false
    val hasPendingState = MutableStateFlow(false)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val status = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val reporter = Channel<Unit>(Channel.CONFLATED)
    private val store = Store(context)

    @Volatile
    private var runner: Job? = null

    /** Fires after every status change of a row. */
    fun status(): MutableSharedFlow<Unit> = status

    /** Receives one signal after each row that finished, whatever its outcome. */
    fun reporter(): Channel<Unit> = reporter

    fun database(): Store = store

    /**
     * Starts working through the queue unless it already runs: the start-up steps (rows left
     * DOWNLOADING by an earlier process back to PENDING, orphaned records and stale partial files
     * removed, the resume prompt) and then the queue, in androidx.lifecycle.b_2 case 22.
     */
    @Synchronized
    fun start() {
        if (runner?.isActive == true) return
        @Suppress("UNCHECKED_CAST")
        runner = scope.launch(block = b_2(22, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Reads the rows again and publishes them on [queue]. */
    fun refresh() {
        queue.value = store.all()
    }

    /**
     * Saves the pages of one row's work and records the outcome in the database, as the queue step
     * DownloadQueueCoroutine.runActionForId does it; a row whose work can't be read counts as a
     * work without pages (it fails and is tried again).
     */
    private suspend fun runTask(task: DownloadTask) {
        queued.add(task.id)
        publish(task.id, Downloading(0))
        val illust = runCatching { Shaft.sGson.fromJson(task.illustGson, Illust::class.java) }.getOrNull() ?: Illust()
        queueStep.runActionForId(this, task, illust)
    }

    /** The merged class of the queue step; the step uses none of the reader values that it is built with. */
    private val queueStep by lazy {
        DownloadQueueCoroutine(DownloadViewModel(), emptyList(), DownloadRepository(0, 0),
            DownloadListener(TextPaint(), TextPaint(), 0f, 0f, 0f, 0f, 0f, 0, 0, 0, 0), {}, 0)
    }

    internal fun publish(id: Long, state: DownloadState) {
        states.value = states.value + (id to state)
        status.tryEmit(Unit)
    }

    /**
     * Downloads one page into the staging folder, then moves it to the pictures folder, under the
     * name that the file name template of its content type gives (TemplateFactory).
     */
    internal fun savePage(illust: Illust, index: Int, url: String) {
        val resolved = SettingsSaver.resolveUrl(url)
        val name = DownloadPaths.resolve(illust, index, resolved)
        val target = File(picturesDir(), name)
        if (target.isFile && target.length() > 0) return
        target.parentFile?.mkdirs()
        val staging = File(context.cacheDir, "staging_dl").apply { mkdirs() }
        val part = File(staging, "${target.name}.part")
        val uri = android.net.Uri.parse(resolved)
        val request = Request.Builder()
            .url(resolved)
            .header("Referer", uri.scheme + "://" + uri.encodedAuthority + "/")
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $name")
            val body = response.body ?: throw IOException("empty body for $name")
            part.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        if (!part.renameTo(target)) {
            part.copyTo(target, overwrite = true)
            part.delete()
        }
        // A finished download, as the download manager's rename reads them.
        DownloadHistory.record(illust, target, false, index)
    }

    private fun picturesDir(): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures"))
            .apply { mkdirs() }

    /** The original of every page ([Illust.pageUrls]). */
    internal fun pageUrls(illust: Illust): List<String> =
        illust.imageUrls?.original?.let(illust::pageUrls) ?: emptyList()

    /** The rows of `download_queue`, read and written through the main database. */
    class Store(private val context: Context) {

        private val db: AppDatabase get() = AppDatabase.getInstance(context)

        /** Every row in queue order (LIMIT -1: no limit). */
        fun all(): List<DownloadTask> = db.downloadDao().getAll(-1, 0)

        /** The first PENDING row in queue order, or null when none is left. */
        fun nextPending(): DownloadTask? = db.downloadDao().nextPending()

        fun get(id: Long): DownloadTask? =
            performBlocking(db, true, false, DbQueryTask(id, 22)) as DownloadTask?

        fun countByStatus(status: String): Int =
            (performBlocking(db, true, false, DatabaseQueryFunction(9, status)) as Int?) ?: 0

        /** Sets a row's status (and its error and finish time); returns how many rows changed. */
        fun updateStatus(id: Long, status: String, errorMsg: String? = null, completedAt: Long? = null): Int =
            performBlocking(db, false, true) { connection ->
                connection.prepare(
                    "UPDATE download_queue SET status = ?, errorMsg = ?, finishedAt = ? WHERE id = ?"
                ).use { stmt ->
                    stmt.bindText(1, status)
                    if (errorMsg == null) stmt.bindNull(2) else stmt.bindText(2, errorMsg)
                    if (completedAt == null) stmt.bindNull(3) else stmt.bindLong(3, completedAt)
                    stmt.bindLong(4, id)
                    stmt.step()
                }
                getTotalChangedRows(connection)
            }

        fun incrementRetry(id: Long) {
            performBlocking(db, false, true, DbQueryTask(id, 24))
        }

        /** Puts a row back into the queue with its tries cleared. */
        fun retry(id: Long) {
            performBlocking(db, false, true, DbQueryTask(id, 23))
            updateStatus(id, "PENDING")
        }

        /** Puts rows that were DOWNLOADING when the process stopped back to PENDING. */
        fun resetInterrupted(): Int = performBlocking(db, false, true) { connection ->
            connection.prepare("UPDATE download_queue SET status = 'PENDING' WHERE status = 'DOWNLOADING'")
                .use { it.step() }
            getTotalChangedRows(connection)
        }
    }

    companion object {
        private const val TAG = "QueueDownloadManager"

        /** Sent when a row's work has been saved. */
        const val ACTION_DOWNLOAD_FINISH = "ceui.lisa.fragments.NetListFragment DOWNLOAD_FINISH"
        private val client by lazy { OkHttpClient() }

        /** A row left the set of rows in flight. */
        @JvmStatic
        fun notifyFinished(manager: QueueDownloadManager, id: Long) {
            manager.queued.remove(id)
            runCatching { manager.refresh() }
            when (runCatching { manager.store.get(id)?.status }.getOrNull()) {
                "SUCCESS" -> {
                    manager.publish(id, Downloaded)
                    // The open artwork pages reload (they listen for this action).
                    LocalBroadcastManager.getInstance(manager.context).sendBroadcast(Intent(ACTION_DOWNLOAD_FINISH))
                }
                // A cancelled row is still DOWNLOADING here; its clean-up drops its state.
                "DOWNLOADING" -> Unit
                else -> manager.states.value = manager.states.value - id
            }
        }

        /** Runs the PENDING rows one after another until none is left. */
        @JvmStatic
        suspend fun runQueue(manager: QueueDownloadManager) {
            manager.refresh()
            while (true) {
                val next = manager.store.nextPending() ?: break
                manager.runTask(next)
            }
            val pending = manager.store.countByStatus("PENDING")
            manager.hasPending = pending > 0
            manager.hasPendingState.value = pending > 0
            manager.refresh()
        }
    }
}
