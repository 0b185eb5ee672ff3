package app.selvivo

import ceui.lisa.activities.Shaft
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transfer.CopySource

/**
 * An import kept in [dir]: its pages of rows ([PageResult], one JSON file a page, `page_N.json`)
 * and the files of the rows (named by their `id`), copied from a [CopySource]
 * (their states: [PageLoadStep], [PageSaveStep], [FileCopyStep], [RefreshStep], [SyncStep]).
 */
class ImportRepository(private val dir: File) {

    private fun pageFile(index: Long) = File(dir, "page_$index.json")

    /** The page [index], or null when it was never saved. */
    suspend fun loadPage(index: Long): PageResult? = withContext(Dispatchers.IO) {
        val file = pageFile(index)
        if (!file.isFile) return@withContext null
        Shaft.sGson.fromJson<PageResult>(file.readText(), object : TypeToken<PageResult>() {}.type)
    }

    /** Saves [items] as page [index], with the address of the page after it. */
    suspend fun savePage(index: Long, items: List<Map<String, Any?>>?, nextUrl: String?): File =
        withContext(Dispatchers.IO) {
            dir.mkdirs()
            pageFile(index).also { it.writeText(Shaft.sGson.toJson(PageResult(items.orEmpty(), nextUrl))) }
        }

    /** Copies the file of item [id] from [source] into the import; null when the source has none. */
    suspend fun copyFile(id: Long, source: CopySource?): File? = withContext(Dispatchers.IO) {
        val input = source?.open(id) ?: return@withContext null
        dir.mkdirs()
        val target = File(dir, id.toString())
        input.use { from -> target.outputStream().use { from.copyTo(it) } }
        target
    }

    /** Copies the files of every saved page's rows that are not copied yet; returns how many were. */
    suspend fun sync(source: CopySource?): Int {
        var copied = 0
        var index = 1L
        while (true) {
            val page = loadPage(index) ?: break
            for (row in page.items) {
                val id = (row["id"] as? Number)?.toLong() ?: (row["id"] as? String)?.toLongOrNull() ?: continue
                if (File(dir, id.toString()).isFile) continue
                if (copyFile(id, source) != null) copied++
            }
            if (page.nextUrl.isNullOrEmpty()) break
            index++
        }
        return copied
    }

    /** Copies every row's file again from [source]; returns how many were copied. */
    suspend fun refresh(source: CopySource?): Int {
        withContext(Dispatchers.IO) {
            dir.listFiles()?.filter { !it.name.startsWith("page_") }?.forEach { it.delete() }
        }
        return sync(source)
    }
}
