package app.ui2

import app.selvivo.QueueDownloadManager
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's model that counts its rows ([count]) and reads the download queue's counts. */
interface Counter {
    val queueDao: Lazy<QueueDownloadManager.Store>
    val count: MutableStateFlow<Int>
}
