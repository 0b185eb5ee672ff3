package app.selvivo

import app.download.DownloadState
import app.network.response.Illust

/** An ugoira being downloaded: the id of its task, the work and where its download stands. */
data class IllustItem(val taskId: Long, val illust: Illust, val state: DownloadState)
