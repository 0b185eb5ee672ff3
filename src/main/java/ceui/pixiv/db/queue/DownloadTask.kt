package ceui.pixiv.db.queue

/**
 * One row of `download_queue`: a queued download of a work ([illustGson]), its place in the queue
 * ([seq]), its status and how often it was retried.
 */
data class DownloadTask(
    val id: Long,
    val illustId: Long,
    val type: String?,
    val seq: Long,
    val sourceTag: String?,
    val status: String?,
    val errorMsg: String?,
    val retryCount: Int,
    val createdAt: Long,
    val finishedAt: Long?,
    val illustGson: String?,
) {
    /** A new PENDING row of the work [illustId] at [seq], created now. */
    constructor(illustId: Long, seq: Long, type: String?, sourceTag: String?, illustGson: String?) :
        this(0L, illustId, type, seq, sourceTag, "PENDING", null, 0, System.currentTimeMillis(), null, illustGson)
}

/** A row of `download_queue`, as the legacy batch names it. */
typealias QueueEntry = DownloadTask
