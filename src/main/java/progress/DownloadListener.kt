package progress

/** Told how far a download has come: [read] bytes of [total] (-1 when the size is not known). */
fun interface DownloadListener {
    fun onProgress(read: Long, total: Long)
}
