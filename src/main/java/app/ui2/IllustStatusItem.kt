package app.ui2

import app.download.DownloadState
import app.network.response.Illust

/** The row of an ugoira being downloaded: its task, the work, the title and artist shown, and its state. */
data class IllustStatusItem(
    val taskId: Long,
    val illust: Illust,
    val title: String,
    val userName: String?,
    val state: DownloadState,
)
