package app.ui2

import ceui.pixiv.db.queue.QueueDaoImpl
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's model that counts its rows ([count]) and reads the download queue's counts. */
interface Counter {
    val queueDao: Lazy<QueueDaoImpl>
    val count: MutableStateFlow<Int>
}
