package rename

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.pixiv.download.config.DownloadPaths
import java.io.File

/**
 * The plan of a bulk rename, which [RenameSweeper] applies: every finished download
 * (illust_download_table) gets the file name that the file name template gives its page now, in
 * the folder where it is.
 */
object RenamePlanner {

    fun plan(context: Context): RenamePlan {
        val entries = ArrayList<RenameEntry>()
        val taken = HashSet<String>()
        var total = 0
        var matching = 0
        var missing = 0
        var enrich = 0
        var unknownPage = 0
        var conflicts = 0
        var broken = 0
        AppDatabase.getInstance(context).openHelper.readableDatabase
            .query("SELECT fileName, filePath, illustGson, page FROM illust_download_table").use { row ->
                while (row.moveToNext()) {
                    total++
                    val name = row.getString(0)
                    val path = row.getString(1)
                    val json = row.getString(2)
                    val page = row.getInt(3)
                    // An imported file waits for its work's details (importer.EnrichQueue).
                    if (json == null) {
                        enrich++
                        continue
                    }
                    val illust = runCatching { Shaft.sGson.fromJson(json, Illust::class.java) }.getOrNull()
                    if (illust == null || path == null) {
                        broken++
                        continue
                    }
                    if (page < 0 && illust.pageCount > 1) {
                        unknownPage++
                        continue
                    }
                    // The file keeps its own extension.
                    val newName = File(DownloadPaths.resolve(illust, maxOf(page, 0), name)).name
                    val uri = Uri.parse(path)
                    when {
                        newName == name -> {
                            val kept = path.substringBeforeLast('/') + "/" + name
                            // A file that keeps its name takes it from a rename planned to it before.
                            if (!taken.add(kept) && entries.removeIf { it.filePath.substringBeforeLast('/') + "/" + it.newFileName == kept }) conflicts++
                            matching++
                        }
                        uri.scheme == ContentResolver.SCHEME_FILE && !File(uri.path.orEmpty()).isFile -> missing++
                        !taken.add(path.substringBeforeLast('/') + "/" + newName) -> conflicts++
                        else -> entries.add(RenameEntry(name, newName, path))
                    }
                }
            }
        return RenamePlan(total, entries, matching, missing, enrich, unknownPage, conflicts, broken, 0)
    }
}
