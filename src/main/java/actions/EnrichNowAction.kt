package actions

import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import common.AppContext
import importer.EnrichQueue
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import manager.ImportHost

/**
 * The import summary's "enrich now": the details of the [count] works waiting in [EnrichQueue]
 * are fetched from the web API now, each kept as JSON in the app's files (`enriched/<id>.json`)
 * and taken off the queue.
 */
class EnrichNowAction(private val count: Int, private val host: ImportHost) : DialogItemListener {

    override fun onSelected(dialog: DialogHandle) {
        dialog.dismiss()
        val context = host.fragment.context?.applicationContext ?: return
        scope.launch {
            val dir = File(context.filesDir, "enriched").apply { mkdirs() }
            var done = 0
            for (id in EnrichQueue.pending().take(count)) {
                val illust = runCatching { PixivApiHolder.getApi().getIllust(id).illust }.getOrNull() ?: continue
                File(dir, "$id.json").writeText(Shaft.sGson.toJson(illust))
                EnrichQueue.remove(id)
                done++
            }
            AppContext.showToast("$done / $count")
        }
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
