package app.ui2

import ceui.pixiv.db.queue.QueueDaoImpl

/** Holds the download queue's rows ([queueDao]). */
interface Repo {
    val queueDao: QueueDaoImpl
}
