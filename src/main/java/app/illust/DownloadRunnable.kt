package app.illust

import app.download.Downloading
import app.network.response.Illust
import app.selvivo.QueueDownloadManager
import ceui.pixiv.db.queue.DownloadTask
import java.util.concurrent.atomic.AtomicInteger

/** Saves the pages of a queued row's work one by one, publishing the row's progress after each. */
class DownloadRunnable(
    private val manager: QueueDownloadManager,
    private val task: DownloadTask,
    private val illust: Illust,
) : (Int, String) -> Unit {

    /** The original of every page of the work. */
    val pageUrls: List<String> by lazy { manager.pageUrls(illust) }

    private val done = AtomicInteger()

    /** Saves the work, an ugoira, as one GIF, publishing the row's progress as its frames are made. */
    suspend fun saveGif() = manager.saveUgoiraGif(illust) { manager.publish(task.id, Downloading(it)) }

    /** Saves page [index] from [url]. */
    override fun invoke(index: Int, url: String) {
        manager.savePage(illust, index, url)
        manager.publish(task.id, Downloading(done.incrementAndGet() * 100 / maxOf(1, pageUrls.size)))
    }
}
