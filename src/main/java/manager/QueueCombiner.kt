package manager

import app.download.DownloadState
import ceui.pixiv.db.queue.DownloadTask
import flows.QueueSnapshot

/** Merged combiners, picked by [kind]; 3 puts the queue's rows and their states together. */
class QueueCombiner(private val kind: Int, @Suppress("UNUSED_PARAMETER") unused: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        3 -> QueueSnapshot(first as List<DownloadTask>, second as Map<Long, DownloadState>)
        else -> throw IllegalArgumentException("no combiner of kind $kind")
    }
}
