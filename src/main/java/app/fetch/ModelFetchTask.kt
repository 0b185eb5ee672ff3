package app.fetch

import android.content.Context
import app.download2.ModelInfo
import app.download2.ModelStore
import ceui.lisa.activities.Shaft
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads [info]'s archive with progress and unpacks it through [store] (its header check,
 * staging folder and zip-slip guard). Kind 1 is the download; it answers whether the model is
 * complete afterwards. The archive is `<base URL of the settings>models/<store's subdir>/<name>.zip`;
 * [progress] gets the bytes read and the total (-1 when unknown) after each block.
 */
class ModelFetchTask(
    private val info: ModelInfo,
    private val context: Context,
    private val store: ModelStore,
    private val progress: (Any?, Any?) -> Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val base = Shaft.sSettings?.appApiProxy?.trim().orEmpty()
        if (base.isEmpty()) return false
        val url = base.trimEnd('/') + "/models/" + store.getSubdir() + "/" + info.name + ".zip"
        val file = File(context.cacheDir, info.name + ".download")
        return try {
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { out ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            scope.ensureActive()
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            progress(done, total)
                        }
                    }
                }
            }
            store.unzipModel(context, info, file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        } finally {
            file.delete()
        }
    }

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
        }
    }
}
