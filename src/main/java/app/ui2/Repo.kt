package app.ui2

import app.selvivo.QueueDownloadManager

/** Holds the download queue's rows ([queueDao]). */
interface Repo {
    val queueDao: QueueDownloadManager.Store
}
