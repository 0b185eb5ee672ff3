package app.progress

import app.listeners.GenderSelectListener
import app.reporting.ProgressListener
import okio.buffer
import okio.BufferedSource
import okhttp3.ResponseBody
import okhttp3.MediaType

class ProgressResponseBody: ResponseBody {

    // 0 reports progress to the listener, 1 wraps the source without a listener
    val mode: Int

    val delegate: ResponseBody

    var listener: Any? = null

    /**
     * Built once in the constructor, so every source() returns the same source and bytes are counted
     * once.
     */
    val bufferedSource: BufferedSource

    constructor(delegate: ResponseBody) {
        this.mode = 1
        this.delegate = delegate
        this.bufferedSource = GenderSelectListener(this, delegate.source()).buffer()
    }

    constructor(delegate: ResponseBody, listener: ProgressListener) {
        this.mode = 0
        this.delegate = delegate
        this.listener = listener
        this.bufferedSource = ProgressSource(this, delegate.source()).buffer()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    /**
     * The reported length comes from the delegate, not from the bytes counted.
     */
    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    /**
     * Mode 1 closes the delegate directly; mode 0 uses the inherited close.
     */
    override fun close() {
        when (mode) {
            1 -> delegate.close()
            else -> super.close()
        }
    }

}
