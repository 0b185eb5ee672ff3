package app.selvivo

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.provider.DocumentsContract
import app.storage.ApiResult
import androidx.room.k0_2
import app.ui.callbacks.SettingsStore
import ceui.pixiv.download.config.ConflictPolicy
import ceui.pixiv.download.config.DownloadLocation
import ceui.pixiv.download.config.DownloadRoots
import download.DownloadLocationProvider
import gallery.Android10DownloadWriter
import app.util.saveGif
import com.bumptech.glide.gifencoder.AnimatedGifEncoder
import download.UgoiraMetadata
import androidx.lifecycle.b_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.text.TextPaint
import app.download.DownloadQueueCoroutine
import app.download.DownloadState
import app.download.DownloadViewModel
import app.reader.model.DownloadRepository
import app.richtext.DownloadListener
import app.download.Downloaded
import app.download.Downloading
import ceui.pixiv.download.config.DownloadPaths
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.db.queue.DownloadTask
import ceui.pixiv.db.queue.QueueDaoImpl
import history.DownloadHistory
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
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

    /** Limits how many pages of one work download at the same time: the download settings' parallel downloads (1 to 5), read for each work. */
    val limiter: Semaphore get() = Semaphore(Shaft.sSettings.pageCount.coerceIn(1, 5))

    val completedCount = AtomicInteger()
    val failedCount = AtomicInteger()

    /** Whether rows were left PENDING when the queue last stopped. */
    @Volatile
    var hasPending = false
    val hasPendingState = MutableStateFlow(false)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val status = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val reporter = Channel<Unit>(Channel.CONFLATED)
    private val store get() = AppDatabase.getInstance(context).queueDao()

    @Volatile
    private var runner: Job? = null

    /** Held by the pass over the queue under way, so that two never take the same row. */
    private val pass = Mutex()

    /** Held while a page finds or makes its folders in a picked folder. */
    private val folderLock = Any()

    /** Fires after every status change of a row. */
    fun status(): MutableSharedFlow<Unit> = status

    /** Receives one signal after each row that finished, whatever its outcome. */
    fun reporter(): Channel<Unit> = reporter

    fun database(): QueueDaoImpl = store

    /** Same as [database]. */
    fun queueDao(): QueueDaoImpl = store

    /**
     * Starts working through the queue: the first time, the start-up steps (rows left DOWNLOADING
     * by an earlier process back to PENDING, orphaned records and stale partial files removed, the
     * resume prompt) and then the queue, in androidx.lifecycle.b_2 case 22; later, (once the pass
     * under way is done) another pass over the rows queued since.
     */
    @Synchronized
    fun start() {
        if (runner != null) {
            scope.launch { runQueue(this@QueueDownloadManager) }
            return
        }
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
     * Downloads one page into the staging folder, then moves it to where the storage settings say
     * (androidx.room.k0_2 case 3: the picked folder, else the shared picture collection, written
     * through gallery.Android10DownloadWriter from Android 10 on and into the app's pictures folder
     * before), under the name that the file name template gives (DownloadPaths); in the collection
     * a page that is there already is skipped, elsewhere a name that is taken is skipped,
     * overwritten or renamed ("name (2).ext") as the download settings' conflict policy says.
     */
    internal fun savePage(illust: Illust, index: Int, url: String) {
        val resolved = SettingsSaver.resolveUrl(url)
        val path = DownloadPaths.resolve(illust, index, resolved).split('/')
        val images = (k0_2(0, DownloadLocationProvider(), null, null, null, 0, 3)() as DownloadRoots).images
        val tree = (images as? DownloadLocation.TreeUri)?.uri
        val writer = if (images is DownloadLocation.MediaStore && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Android10DownloadWriter(context, core.DownloadTask(illust, index))
        } else null
        // The writer's plan must not be opened for a page that is there already.
        if (writer?.targetExists() == true) return
        val repo = ApiResult(context)
        // In a picked folder: the document id of the file's folder, its folders made where missing, by
        // one page at a time (the pages of a work are saved in parallel and would each make a new folder).
        val folder = tree?.let { root ->
            synchronized(folderLock) {
                path.dropLast(1).fold(DocumentsContract.getTreeDocumentId(root)) { parent, name ->
                    ApiResult.readDocument(repo, root, parent).firstOrNull { it.isDir && it.name == name }?.docId
                        ?: DocumentsContract.getDocumentId(createDocument(root, parent, DocumentsContract.Document.MIME_TYPE_DIR, name))
                }
            }
        }
        // The picked folder's files by name, listed once.
        val existing = folder?.let { ApiResult.readDocument(repo, tree, it).associateBy { entry -> entry.name } }.orEmpty()
        val dir = File(picturesDir(), path.dropLast(1).joinToString("/"))
        val taken: (String) -> Boolean = { name ->
            if (folder != null) name in existing else File(dir, name).let { it.isFile && it.length() > 0 }
        }
        var name = path.last()
        if (writer == null && taken(name)) {
            when (SettingsStore.getInstance().state.downloadConfig.conflictPolicy) {
                ConflictPolicy.SKIP -> return
                ConflictPolicy.OVERWRITE -> Unit
                ConflictPolicy.RENAME -> name = generateSequence(2) { it + 1 }.map { n ->
                    name.substringBeforeLast('.') + " ($n)" + name.removePrefix(name.substringBeforeLast('.'))
                }.first { !taken(it) }
            }
        }
        val staging = File(context.cacheDir, "staging_dl").apply { mkdirs() }
        val part = File(staging, "$name.part")
        val request = Request.Builder()
            .url(resolved)
            .header("Referer", SettingsSaver.refererOf(resolved))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $name")
            val body = response.body ?: throw IOException("empty body for $name")
            part.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        val document = if (tree != null && folder != null) {
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.')) ?: "image/*"
            existing[name]?.let { DocumentsContract.buildDocumentUriUsingTree(tree, it.docId) }
                ?: createDocument(tree, folder, mime, name)
        } else writer?.requireUri()
        if (document != null) {
            try {
                context.contentResolver.openOutputStream(document, "wt")!!.use { out -> part.inputStream().use { it.copyTo(out) } }
            } catch (e: Exception) {
                // The collection's pending entry goes with a write that failed.
                writer?.abandonWrite()
                throw e
            }
            writer?.finishWrite()
            part.delete()
            DownloadHistory.record(illust, name, document, index)
            return
        }
        val target = File(dir.apply { mkdirs() }, name)
        if (!part.renameTo(target)) {
            part.copyTo(target, overwrite = true)
            part.delete()
        }
        // A finished download, as the download manager's rename reads them.
        DownloadHistory.record(illust, target, false, index)
        // Into the media store, stamped first when image stamps are on (SwitchTask kind 2).
        app.task.SwitchTask(java.net.URLConnection.guessContentTypeFromName(target.name), target, media.MediaStoreWriter(context), 2)()
    }

    /**
     * Saves the ugoira [illust] as one GIF: its frames (UgoiraMetadata.framesOf) made JPEGs by the
     * queue step's runFilteredBatch, reporting the percent done to [progress], each shown for its
     * delay, then handed to AppUtils.saveGif.
     */
    internal suspend fun saveUgoiraGif(illust: Illust, progress: (Int) -> Unit) = coroutineScope {
        val files = UgoiraMetadata.framesOf(context, illust)
        val frames = File(files.dir, "frames").apply { mkdirs() }
        queueStep.runFilteredBatch(this, files.frameFiles, frames, progress, AtomicInteger(), files.frameFiles.size)
        val gif = File(files.dir, "${illust.id}.gif")
        val encoder = AnimatedGifEncoder().apply { start(gif.path); setRepeat(0) }
        files.frameDelays.forEachIndexed { i, delay ->
            val frame = BitmapFactory.decodeFile(File(frames, "%08d.jpg".format(i)).path)
            encoder.setDelay(delay)
            encoder.addFrame(frame)
            frame.recycle()
        }
        encoder.finish()
        saveGif(context, gif, illust, true)
    }

    /** Makes the document [name] ([mime]) in the folder [parent] of the picked [tree]. */
    private fun createDocument(tree: android.net.Uri, parent: String, mime: String, name: String): android.net.Uri =
        DocumentsContract.createDocument(context.contentResolver, DocumentsContract.buildDocumentUriUsingTree(tree, parent), mime, name)
            ?: throw IOException("cannot create $name")

    private fun picturesDir(): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures"))
            .apply { mkdirs() }

    /** The original of every page ([Illust.pageUrls]). */
    internal fun pageUrls(illust: Illust): List<String> =
        illust.imageUrls?.original?.let(illust::pageUrls) ?: emptyList()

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
        suspend fun runQueue(manager: QueueDownloadManager) = manager.pass.withLock {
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
