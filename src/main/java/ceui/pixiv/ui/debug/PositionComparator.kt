/*
 * Exports search results to CSV. export checks the input and sets the running flag, then a
 * coroutine in the model's scope fetches the pages. write builds the file on an IO thread. append
 * adds each message to lines and republishes the whole text, so the log and the running flag are
 * only touched from the main-thread coroutine.
 */
package ceui.pixiv.ui.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.response.Illust
import app.network.response.IllustPage
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The popular tag export of the debug screens: loads up to N pages of a tag's search sorted by
 * popularity and writes the artworks (id, title, author, bookmarks, views, pages, tags) to a CSV
 * file, logging each step. [running] is true while an export runs; [log] holds the log so far.
 */
class PositionComparator : ViewModel() {

    private val runningData = MutableLiveData(false)
    val running: LiveData<Boolean> = runningData

    private val logData = MutableLiveData("")
    val log: LiveData<String> = logData

    /**
     * Holds every message since the model was created. It is never cleared, so each export's log
     * follows the previous one.
     */
    private val lines = StringBuilder()

    /** Starts an export of [pages] pages of [tag] into [outDir]; ignored while one runs. */
    fun export(tag: String, pages: Int, outDir: File) {
        // A second export call while one runs is ignored, not queued.
        if (runningData.value == true) return
        val word = tag.trim()
        // An empty or blank tag only logs a prompt, and running stays false.
        if (word.isEmpty()) {
            append("请输入标签")
            return
        }
        // For example, 0 pages becomes 1 and 80 pages becomes 50.
        val pageCount = pages.coerceIn(1, MAX_PAGES)
        runningData.value = true
        viewModelScope.launch {
            try {
                val illusts = mutableListOf<Illust>()
                append("开始导出「$word」，共 $pageCount 页")
                var page: IllustPage? = PixivApiHolder.api.plainSearch(
                    keyword = word,
                    plainKeyword = null,
                    searchTarget = "exact_match_for_tags",
                    sort = "popular_desc",
                    startDate = null,
                    bookmarkMin = null,
                    bookmarkMax = null,
                    dateFrom = null,
                    dateTo = null,
                    aiFilter = null,
                    duration = null,
                    language = null,
                    widthMin = null,
                    widthMax = null,
                    heightMin = null,
                    heightMax = null,
                )
                var loaded = 0
                // loaded counts the pages fetched so far. With pageCount 3, after the third page
                // loaded is 3, which is not below 3, so page becomes null and the loop ends. The
                // loop also ends earlier if nextUrl is null or empty.
                while (page != null) {
                    loaded++
                    val items = page.illusts.orEmpty()
                    illusts.addAll(items)
                    append("第 $loaded 页：${items.size} 个作品")
                    val next = page.nextUrl
                    page = if (loaded < pageCount && !next.isNullOrEmpty()) {
                        // Follows the nextUrl that the previous page returned, fetched through
                        // getUserIllusts.
                        PixivApiHolder.api.getUserIllusts(next)
                    } else {
                        null
                    }
                }
                // An empty result still writes a file, with only the header row.
                val file = withContext(Dispatchers.IO) { write(outDir, word, illusts) }
                append("已导出 ${illusts.size} 个作品到 ${file.absolutePath}")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                append("导出失败：" + e.javaClass.simpleName + (e.message?.let { ": $it" } ?: ""))
            } finally {
                runningData.value = false
            }
        }
    }

    private fun write(outDir: File, tag: String, illusts: List<Illust>): File {
        outDir.mkdirs()
        // Replaces backslash, slash, colon, star, question mark, quote, angle brackets, pipe and
        // whitespace with underscores, so "a/b c" becomes "a_b_c". The millisecond timestamp keeps
        // successive exports of one tag from overwriting each other.
        val safe = tag.replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")
        val file = File(outDir, "popular_${safe}_${System.currentTimeMillis()}.csv")
        file.bufferedWriter().use { out ->
            out.write("id,title,user,bookmarks,views,pages,tags\n")
            for (illust in illusts) {
                // Tags with a null name are dropped, and the rest are joined with spaces into one
                // quoted field.
                val tags = illust.tags.orEmpty().mapNotNull { it.name }.joinToString(" ")
                out.write(
                    listOf(
                        illust.id.toString(),
                        csv(illust.title),
                        csv(illust.user?.name),
                        (illust.totalBookmarks ?: 0).toString(),
                        (illust.totalView ?: 0).toString(),
                        illust.pageCount.toString(),
                        csv(tags),
                    ).joinToString(",") + "\n"
                )
            }
        }
        return file
    }

    /**
     * Quotes every value and doubles inner quotes, so He said "hi" becomes "He said ""hi""". A
     * null value becomes an empty quoted field.
     */
    private fun csv(value: String?): String = "\"" + (value ?: "").replace("\"", "\"\"") + "\""

    private fun append(line: String) {
        if (lines.isNotEmpty()) lines.append('\n')
        lines.append(line)
        logData.value = lines.toString()
    }

    companion object {
        /** The most pages one export loads. */
        const val MAX_PAGES = 50
    }
}
