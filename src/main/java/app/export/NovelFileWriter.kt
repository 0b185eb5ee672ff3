package app.export

import android.content.Context
import app.download.format.DownloadFormat
import ceui.pixiv.api.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import novel.Novel
import novel.NovelExportFragment
import java.io.File

/**
 * Writes novels as files of a [DownloadFormat] into the app's "exports" folder, as
 * [NovelExportFragment] does. [kind] 1 is the only form in use.
 */
class NovelFileWriter(context: Context, val kind: Int) {
    private val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "exports")

    /** Writes [text] titled [title] as [format] into a file named [name] (and the format's extension). */
    fun write(name: String, title: String, text: String, format: DownloadFormat): File {
        dir.mkdirs()
        val safe = name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        return when (format) {
            DownloadFormat.TXT -> File(dir, "$safe.txt").apply { writeText(text) }
            DownloadFormat.EPUB -> File(dir, "$safe.epub").apply { NovelExportFragment.writeEpub(this, title, text) }
        }
    }

    /**
     * Downloads and writes each of [novels], one file each named by its number in [positions]
     * (zero-padded to the width of [total]) and its title; the titles of those that failed.
     */
    suspend fun writeAll(novels: List<Novel>, format: DownloadFormat, positions: Map<Long, Int>, total: Int): List<String> =
        withContext(Dispatchers.IO) {
            val width = total.toString().length
            val failed = ArrayList<String>()
            for (novel in novels) {
                val title = novel.title.orEmpty()
                try {
                    val text = ApiClient.api().getNovelText(novel.id).novelText.orEmpty()
                    val number = (positions[novel.id] ?: 0).toString().padStart(width, '0')
                    write("$number $title", title, text, format)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failed.add(title.ifEmpty { novel.id.toString() })
                }
            }
            failed
        }
}
