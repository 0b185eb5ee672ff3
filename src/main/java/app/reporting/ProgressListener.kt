package app.reporting

/** Receives the progress of a response body as its bytes are read. */
fun interface ProgressListener {
    fun onProgress(update: ProgressUpdate)
}
