package app.batch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.download.format.DownloadFormat
import app.export.NovelFileWriter
import app.illust.SeriesDownloadFragment
import kotlinx.coroutines.launch
import novel.Novel
import timber.log.Timber

/**
 * Downloads all novels of a series (read from [novels] when it starts) as [format], one file each
 * numbered by its place in the series; the result goes to [fragment]'s showBatchResult. [title]
 * names the task in the log.
 */
class SeriesBatchDownload(
    fragment: SeriesDownloadFragment,
    format: DownloadFormat,
    activity: FragmentActivity,
    val title: String,
    novels: () -> List<Novel>,
) {
    init {
        activity.lifecycleScope.launch {
            val all = novels().distinctBy { it.id }
            Timber.i("%s: %d novels", title, all.size)
            val positions = SeriesDownloadFragment.buildPositionMap(all)
            val failed = NovelFileWriter(activity, 1).writeAll(all, format, positions, all.size)
            fragment.showBatchResult(failed)
        }
    }
}
