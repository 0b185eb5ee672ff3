package importer

import android.content.Context
import android.os.Environment
import app.importer.ImportResult
import java.io.File

/**
 * Takes in the pictures already in the app's pictures folder: each file not seen before is
 * recorded, and the works that they belong to (the id in the name, as the built-in template
 * writes it: title_id_pN) wait in [EnrichQueue] for their details.
 */
class LocalImporter {

    fun run(context: Context): ImportResult {
        val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        val prefs = context.getSharedPreferences("local_import", Context.MODE_PRIVATE)
        val known = prefs.getStringSet("files", emptySet()).orEmpty()
        val fresh = root.walkTopDown().filter { it.isFile && it.path !in known }.toList()
        val ids = fresh.mapNotNull { idOf(it.nameWithoutExtension) }.toSet()
        prefs.edit().putStringSet("files", known + fresh.map { it.path }).apply()
        EnrichQueue.add(ids)
        return ImportResult(fresh.size, ids.size)
    }

    /** The work id in a file name: the last run of digits before an optional _pN. */
    private fun idOf(name: String): Long? =
        Regex("(\\d+)(?:_p\\d+)?$").find(name)?.groupValues?.get(1)?.toLongOrNull()
}
