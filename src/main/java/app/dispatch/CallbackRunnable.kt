package app.dispatch

import app.backup.FileCallback

/** Merged small runnables, picked by [kind]; 0 hands [value] to [callback]. */
class CallbackRunnable(private val callback: Any?, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (callback as FileCallback).onDone(value!!)
            else -> throw IllegalArgumentException("no runnable of kind $kind")
        }
    }
}
