package app.ui2

import queue.ActiveDownloadEntry

/** The row of one active download: the entry and what the row shows of it. */
data class DownloadRow(
    val entry: ActiveDownloadEntry,
    val status: Int,
    val checked: Boolean,
    val progress: Int,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val fileName: String,
    val url: String,
)
