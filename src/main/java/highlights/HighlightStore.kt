package highlights

import android.content.Context
import ceui.lisa.activities.Shaft
import java.io.File

/** The reader's saved highlights ("精华") of one novel: one JSON line per saved item, in a file of the app. */
class HighlightStore(context: Context, novelId: Long) {

    private val file = File(context.filesDir, "highlights_$novelId.jsonl")

    /** Appends [items] (blocking: the caller runs it on an IO thread). */
    @Synchronized
    fun save(items: List<*>) {
        file.parentFile?.mkdirs()
        file.appendText(items.joinToString(separator = "") { Shaft.sGson.toJson(it) + "\n" })
    }

    /** Every saved line, oldest first. */
    @Synchronized
    fun all(): List<String> = if (file.exists()) file.readLines().filter { it.isNotBlank() } else emptyList()

    /** Drops the saved line [line] (blocking). */
    @Synchronized
    fun remove(line: String) {
        file.writeText(all().filter { it != line }.joinToString(separator = "") { it + "\n" })
    }
}
