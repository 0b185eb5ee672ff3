package importer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.importer.ImportResult
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadEntity

/**
 * Imports the downloads saved in the picked [folder]: its images named like the app names its
 * downloads ("<work id>_p<page>.<ext>") become rows of the finished downloads, and the works of
 * the rows added wait in [EnrichQueue] for their details.
 */
class LocalImporter(private val folder: Uri) {

    /** Returns how many downloads were added and how many were found. */
    fun run(context: Context): ImportResult {
        context.contentResolver.takePersistableUriPermission(folder, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val tree = DocumentFile.fromTreeUri(context, folder) ?: return ImportResult(0, 0)
        val dao = AppDatabase.getInstance(context).appDao()
        var found = 0
        var imported = 0
        val ids = mutableSetOf<Long>()
        for (file in tree.listFiles()) {
            val name = file.name ?: continue
            val match = DOWNLOAD_NAME.matchEntire(name) ?: continue
            if (!file.isFile) continue
            found++
            val entity = IllustDownloadEntity()
            entity.fileName = name
            entity.filePath = file.uri.toString()
            entity.illustId = match.groupValues[1].toLong()
            entity.page = match.groupValues[2].toInt()
            entity.downloadTime = file.lastModified()
            if (dao.insertDownload(entity)) {
                imported++
                ids.add(entity.illustId)
            }
        }
        EnrichQueue.add(ids)
        return ImportResult(imported, found)
    }

    private companion object {
        /** A download's file name: the work's id, its page, the image type. */
        val DOWNLOAD_NAME = Regex("""(\d+)_p(\d+)\.(jpe?g|png|gif|webp)""", RegexOption.IGNORE_CASE)
    }
}
