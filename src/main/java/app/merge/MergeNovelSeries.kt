package app.merge

import app.download.format.DownloadFormat
import app.export.NovelFileWriter
import app.terminal.TaskLine
import ceui.pixiv.api.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import novel.Novel
import novels.NovelSeries
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads the texts of [novels] in turn and writes them, each under its title as a chapter, into
 * one file named after [series] ([writer], [format]); one [TaskLine] per novel (a failed one is
 * left out of the file). Stops before the next novel once [cancelled] is set; an empty result
 * writes no file and fails. When [notifyWhenDone], [onDone] runs after the file is written.
 */
fun mergeNovelSeriesFlow(
    series: NovelSeries,
    format: DownloadFormat,
    writer: NovelFileWriter,
    novels: List<Novel>,
    cancelled: AtomicBoolean,
    notifyWhenDone: Boolean,
    onDone: (suspend () -> Unit)?,
): Flow<TaskLine> = flow {
    val merged = StringBuilder()
    var count = 0
    for ((index, novel) in novels.withIndex()) {
        if (cancelled.get()) return@flow
        val title = novel.title.orEmpty()
        val ok = try {
            val text = ApiClient.api().getNovelText(novel.id).novelText.orEmpty()
            merged.append(title).append("\n\n").append(text).append("\n\n")
            count++
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        emit(TaskLine(index + 1, novels.size, title, ok))
    }
    check(count > 0) { "no chapter could be downloaded" }
    val name = series.title.orEmpty().ifEmpty { series.id.toString() }
    writer.write(name, name, merged.toString(), format)
    if (notifyWhenDone) onDone?.invoke()
}
