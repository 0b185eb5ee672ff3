package sharedimage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import progress.DownloadListener
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * One image download that every caller asking for the same address shares: it runs once in
 * [scope] with [client], saves the image in the cache folder of [SharedDownloads] under the
 * request's file name, and tells each waiting listener its progress.
 */
class SharedDownload(
    val request: ImageRequest,
    private val scope: CoroutineScope,
    private val client: OkHttpClient,
) {
    /** The download's state as it changes. */
    class Progress {
        val state = MutableStateFlow<DownloadState>(DownloadState.Idle)
    }

    val progress = Progress()

    private val holders = AtomicInteger()
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    private var job: Deferred<File>? = null

    /** Counts one more caller holding this download. */
    fun acquire() {
        holders.incrementAndGet()
    }

    /** The saved file once the download is done; null before. */
    fun cachedFile(): File? = (progress.state.value as? DownloadState.Done)?.file

    /** Starts the download unless it runs or is done (a failed one starts again), then waits for its file. */
    suspend fun fetch(listener: DownloadListener): File {
        val running = synchronized(this) {
            val current = job
            if (current == null || progress.state.value is DownloadState.Failed) {
                scope.async { download() }.also { job = it }
            } else current
        }
        listeners.add(listener)
        try {
            return running.await()
        } finally {
            listeners.remove(listener)
        }
    }

    /** Waits for the download that has been started; one never started is started now. */
    suspend fun await(listener: DownloadListener): File = synchronized(this) { job }?.let {
        listeners.add(listener)
        try {
            it.await()
        } finally {
            listeners.remove(listener)
        }
    } ?: fetch(listener)

    private fun download(): File {
        val target = File(SharedDownloads.cacheDir(), request.fileName)
        if (target.isFile && target.length() > 0L) {
            progress.state.value = DownloadState.Done(target)
            return target
        }
        try {
            progress.state.value = DownloadState.Running(0L, -1L)
            val call = client.newCall(
                Request.Builder().url(request.url).header("Referer", request.url.toHttpUrl().let { it.scheme + "://" + it.host + "/" }).build()
            )
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
                val body = response.body ?: throw IOException("Empty body for ${request.url}")
                val total = body.contentLength()
                val partial = File(target.path + ".part")
                body.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            progress.state.value = DownloadState.Running(read, total)
                            listeners.forEach { it.onProgress(read, total) }
                        }
                    }
                }
                if (!partial.renameTo(target)) throw IOException("Cannot save ${target.path}")
            }
            progress.state.value = DownloadState.Done(target)
            return target
        } catch (e: Throwable) {
            progress.state.value = DownloadState.Failed(e)
            throw e
        }
    }
}
