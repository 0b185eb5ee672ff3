package sharedimage

import android.util.LruCache
import ceui.lisa.activities.Shaft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import java.io.File

/** The shared image downloads by address (at most one each), what they run on and where they save. */
object SharedDownloads {
    /** Held while [cache] is read or changed. */
    val lock = Any()

    val cache = LruCache<String, SharedDownload>(64)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val client = OkHttpClient()

    /** The folder the images are saved in (the app's cache, shared_images). */
    fun cacheDir(): File = File(Shaft.sContext.cacheDir, "shared_images").apply { mkdirs() }

    /** The shared download of [url], made (and kept) when there is none yet. */
    @JvmStatic
    fun getOrCreateCacheEntry(url: String, fileName: String = url.substringAfterLast('/')): SharedDownload =
        synchronized(lock) {
            cache.get(url) ?: SharedDownload(ImageRequest(url, fileName), scope, client).also { cache.put(url, it) }
        }
}
