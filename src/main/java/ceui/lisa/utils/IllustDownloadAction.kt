package ceui.lisa.utils

import app.network.response.Illust
import ceui.lisa.activities.Shaft

/** A menu item's download of [illust]; [kind] 1: every page, queued on the app's download queue. */
class IllustDownloadAction(private val illust: Illust, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> batch.BatchQueue.enqueue(Shaft.sContext, listOf(illust), true, "original")
        else -> throw IllegalArgumentException("kind $kind")
    }
}
