package history

import android.net.Uri
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadEntity
import java.io.File

/** The list of finished downloads (the download manager's "done" list). */
object DownloadHistory {

    /** Records that [illust] (its page [page], -1 for the whole work) was saved to [target] ([asGif]: as its GIF animation). */
    @JvmStatic
    @JvmOverloads
    fun record(illust: Illust, target: File, asGif: Boolean, page: Int = -1) = record(illust, target.name, Uri.fromFile(target), page)

    /** The same for a file [name] written at [uri] (a document of a picked folder). */
    @JvmStatic
    fun record(illust: Illust, name: String, uri: Uri, page: Int) {
        val entity = IllustDownloadEntity()
        entity.fileName = name
        entity.filePath = uri.toString()
        entity.page = page
        entity.illustGson = Shaft.sGson.toJson(illust)
        entity.illustId = illust.id
        entity.downloadTime = System.currentTimeMillis()
        AppDatabase.getInstance(Shaft.sContext).appDao().insertDownload(entity)
    }
}
