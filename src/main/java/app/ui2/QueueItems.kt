package app.ui2

import ceui.pixiv.db.queue.DownloadTask

/** The rows of the download queue as read from its table. */
data class QueueItems(val items: List<DownloadTask>) {
    companion object {
        @JvmStatic
        fun from(items: List<DownloadTask>): QueueItems = QueueItems(items)
    }
}
