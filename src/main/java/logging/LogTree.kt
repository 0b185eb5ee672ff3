package logging

import timber.log.Timber

/** Logs of the feed sync. */
object LogTree {
    /** A sync pass failed; it is retried on the next emission. */
    @JvmStatic
    fun error() {
        Timber.e("feed illust sync failed")
    }
}
