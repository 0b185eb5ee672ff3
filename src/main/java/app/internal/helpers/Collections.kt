package app.internal.helpers

import app.illust.DownloadRunnable
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

object Collections {

    /**
     * Saves every page of [illust] through [save], at most as many at once as [limiter] has
     * permits, and waits for all of them; a work without a page address fails. An ugoira, with the
     * GIF ugoira format, is saved as one GIF of its frames instead.
     */
    @JvmStatic
    suspend fun collect(illust: Illust, limiter: Semaphore, save: DownloadRunnable) {
        if (illust.isUgoira && Shaft.sSettings.isUgoiraAsGif) return save.saveGif()
        val urls = save.pageUrls
        if (urls.isEmpty()) throw IOException("work ${illust.id} has no page address")
        coroutineScope {
            urls.mapIndexed { index, url ->
                async(Dispatchers.IO) { limiter.withPermit { save(index, url) } }
            }.awaitAll()
        }
    }
}
