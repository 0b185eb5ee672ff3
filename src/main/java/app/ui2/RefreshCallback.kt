package app.ui2

import ceui.pixiv.db.queue.DownloadTask

/** A saved row of the download queue, as its buttons (open, open the author, delete) hand it on. */
class RefreshCallback(@JvmField val row: DownloadTask)
