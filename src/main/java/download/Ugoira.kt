package download

import android.content.Context
import app.network.response.Illust
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.api.PixivApiHolder
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** An ugoira's frames as unpacked in [dir]: the files in order, each shown for its delay in ms; [key] names the frame set. */
class UgoiraFiles(val dir: File, val key: String, val frameFiles: List<File>, val frameDelays: List<Int>)

/** The web API's answer about an ugoira's frames (v1/ugoira/metadata). */
class UgoiraMetadata(@SerializedName("ugoira_metadata") val metadata: Metadata) {
    class Metadata(@SerializedName("zip_urls") val zipUrls: Map<String, String>, val frames: List<Frame>)
    class Frame(val file: String, val delay: Int)

    companion object {
        private val client by lazy { OkHttpClient() }

        /**
         * Fetches [illust]'s frames (their zip) and unpacks them into the cache: the frames to play. A
         * cache folder that holds all of them already is used as it is.
         */
        @JvmStatic
        suspend fun framesOf(context: Context, illust: Illust): UgoiraFiles = withContext(Dispatchers.IO) {
            val metadata = PixivApiHolder.api.getUgoiraMetadata(illust.id).metadata
            val url = SettingsSaver.resolveUrl(metadata.zipUrls.getValue("medium"))
            val dir = File(context.cacheDir, "ugoira/${illust.id}").apply { mkdirs() }
            if (!metadata.frames.all { File(dir, it.file).length() > 0 }) {
                val request = Request.Builder().url(url).header("Referer", SettingsSaver.refererOf(url)).build()
                client.newCall(request).execute().use { response ->
                    ZipInputStream(response.body!!.byteStream()).use { zip ->
                        generateSequence { zip.nextEntry }.forEach { entry ->
                            val target = File(dir, File(entry.name).name)
                            val part = File(dir, target.name + ".part")
                            part.outputStream().use(zip::copyTo)
                            part.renameTo(target)
                        }
                    }
                }
            }
            UgoiraFiles(dir, url, metadata.frames.map { File(dir, it.file) }, metadata.frames.map { it.delay })
        }
    }
}

/** A video made of an ugoira's frames: the [file], whether it can be played, and whether it stands in for a failed one. */
class VideoResult(val file: File, val playable: Boolean, val fallback: Boolean)

/** The videos already made from ugoira frames. */
object UgoiraCache {
    /** What is kept for one frame set: its [video], null while none was made. */
    class Entry(val video: File?)

    /** The entry of the frames [key] in [dir]: the folder's video when it was made from those frames. */
    @JvmStatic
    fun find(dir: File, key: String): Entry? {
        val video = File(dir, "video.mp4")
        val stamp = File(dir, "video.key")
        if (!video.isFile || video.length() == 0L) return null
        return if (stamp.isFile && stamp.readText() == key) Entry(video) else Entry(null)
    }

    /** Records that the folder's video was made from the frames [key]. */
    @JvmStatic
    fun store(dir: File, key: String) {
        File(dir, "video.key").writeText(key)
    }
}

/** One lock per work, so one work's frames are turned into a video once at a time. */
object UgoiraLocks {
    private val locks = ConcurrentHashMap<Long, Mutex>()

    @JvmStatic
    fun lockFor(id: Long): Mutex = locks.getOrPut(id) { Mutex() }

    /** Drops the work's lock once its video is made. */
    @JvmStatic
    fun release(id: Long) {
        locks.remove(id)
    }
}
