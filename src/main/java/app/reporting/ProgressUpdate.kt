package app.reporting

/**
 * How far a response body has been read: [bytesRead] so far, [totalBytes] when the length is
 * known (null otherwise), and [done] once the end is reached.
 */
data class ProgressUpdate(
    val bytesRead: Long,
    val totalBytes: Long?,
    val done: Boolean,
)
