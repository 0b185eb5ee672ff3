package app.ui2

import androidx.recyclerview.widget.ListAdapter
import ceui.lisa.database.DownloadQueueDao

/** A download-queue screen: its list adapter, its model (a [Counter]) and the queue's table. */
interface State {
    val adapter: ListAdapter<Any?, *>
    val viewModel: Lazy<Any>
    val downloadDao: DownloadQueueDao
}
