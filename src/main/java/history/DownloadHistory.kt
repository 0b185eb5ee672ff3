package history

import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadEntity
import java.io.File

/** The list of finished downloads (the download manager's "done" list). */
object DownloadHistory {

    /** Records that [illust] was saved to [target] ([asGif]: as its GIF animation). */
    @JvmStatic
    fun record(illust: Illust, target: File, asGif: Boolean) {
        val entity = IllustDownloadEntity()
        entity.fileName = target.name
        entity.filePath = target.path
        entity.illustGson = Shaft.sGson.toJson(illust)
        entity.illustId = illust.id
        entity.downloadTime = System.currentTimeMillis()
        AppDatabase.getInstance(Shaft.sContext).appDao().insertDownload(entity)
    }
}
