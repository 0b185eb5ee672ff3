package app.progress

import app.listeners.GenderSelectListener
import app.reporting.ProgressListener
import gk.b_2
import gk.d0_2
import gk.l_2
import http.e0_2
import http.r_2

class ProgressResponseBody: e0_2 {

    // 0 reports progress to the listener, 1 wraps the source without a listener
    val mode: Int

    val delegate: e0_2

    var listener: Any? = null

    /**
     * Built once in the constructor, so every g() returns the same source and bytes are counted
     * once.
     */
    val bufferedSource: d0_2

    constructor(delegate: e0_2) {
        this.mode = 1
        this.delegate = delegate
        this.bufferedSource = b_2.c(GenderSelectListener(this, delegate.g()))
    }

    constructor(delegate: e0_2, listener: ProgressListener) {
        this.mode = 0
        this.delegate = delegate
        this.listener = listener
        this.bufferedSource = b_2.c(ProgressSource(this, delegate.g()))
    }

    override fun e(): r_2? {
        return delegate.e()
    }

    /**
     * The reported length comes from the delegate, not from the bytes counted.
     */
    override fun c(): Long {
        return delegate.c()
    }

    override fun g(): l_2 {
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
