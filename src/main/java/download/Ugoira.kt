package download

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

/** An ugoira's frames as unpacked in [dir]: the files in order, each shown for its delay in ms; [key] names the frame set. */
class UgoiraFiles(val dir: File, val key: String, val frameFiles: List<File>, val frameDelays: List<Int>)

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
