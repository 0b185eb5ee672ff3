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
)
