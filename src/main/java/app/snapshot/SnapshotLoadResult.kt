package app.snapshot

import app.network.response.Illust
import com.google.gson.Gson
import com.google.gson.JsonParseException
import convert.SnapshotIllusts
import java.io.File
import java.io.IOException

/** A snapshot opened from its directory [dir]: what it is, and its data and work JSON files. */
data class SnapshotLoadResult(
    val info: LoadState,
    val dir: File,
    val dataFile: File?,
    val illustJsonFile: File?,
) {
    /** The work that the snapshot saved; an empty Illust (id 0) when it has no readable work file. */
    val illust: Illust by lazy { SnapshotIllusts.toIllust(this) }

    /**
     * The snapshot's data file; an empty record when it has none, or when the data file is the
     * page image itself (an image content type) or cannot be read.
     */
    val record: SnapshotRecord by lazy { readRecord() }

    /**
     * The saved file of page [index] with its path inside [dir]; null when that page was not saved.
     * A snapshot whose data file is an image holds its page 0 there.
     */
    fun pageFile(index: Int): Pair<File, String>? {
        val path = record.assets.assets[index.toString()]
        if (path != null) {
            val file = try {
                resolveSafeFile(dir, path)
            } catch (e: app.exception.SnapshotException) {
                null
            }
            if (file != null && file.isFile) {
                return Pair(file, path)
            }
        }
        val data = dataFile
        if (index == 0 && data != null && data.isFile && isImage()) {
            return Pair(data, data.name)
        }
        return null
    }

    private fun isImage(): Boolean = info.contentType?.startsWith("image/") == true

    private fun readRecord(): SnapshotRecord {
        val data = dataFile ?: return SnapshotRecord()
        if (!data.isFile || isImage()) return SnapshotRecord()
        return try {
            data.reader(Charsets.UTF_8).use { gson.fromJson(it, SnapshotRecord::class.java) } ?: SnapshotRecord()
        } catch (e: JsonParseException) {
            SnapshotRecord()
        } catch (e: IOException) {
            SnapshotRecord()
        }
    }

    private companion object {
        val gson = Gson()
    }
}
