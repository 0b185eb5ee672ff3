/*
 * Wraps a response source, counts bytes read and reports progress to the body's listener at most
 * every 150 milliseconds. It then sends one final update when the stream ends or the known length
 * is reached. Reads after that pass through without reports.
 */
package app.progress

import app.reporting.ProgressListener
import app.reporting.ProgressUpdate
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressSource(val body: ProgressResponseBody, source: BufferedSource): ForwardingSource(source) {

    /**
     * A negative content length means unknown and becomes null, so completion then relies on end
     * of stream.
     */
    val totalBytes = body.delegate.contentLength()
        .let { if (it < 0) null else it }

    var bytesRead = 0L

    var lastNotifyTime: Long? = null

    var finished = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val delegate = super.read(sink, byteCount)
        if (finished) {
            return delegate
        }
        if (delegate > 0) {
            bytesRead += delegate
        }
        val total = totalBytes
        if (delegate == -1L || (total != null && bytesRead >= total)) {
            finished = true
            (body.listener as ProgressListener).onProgress(ProgressUpdate(bytesRead, total, true))
        } else {
            val now = System.nanoTime() / 1_000_000
            val last = lastNotifyTime
            if (last == null || now - last >= 150) {
                lastNotifyTime = now
                (body.listener as ProgressListener).onProgress(ProgressUpdate(bytesRead, total, false))
            }
        }
        return delegate
    }
}
