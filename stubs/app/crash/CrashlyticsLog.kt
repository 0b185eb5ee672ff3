// Plain stand-in for the crash-reporting SDK's thread checks (its workers' checks that blocking work
// is kept off the main thread), which no served package holds.
package app.crash

import android.os.Looper
import android.util.Log

object CrashlyticsLog {
    /** Logs when the caller, which waits on disk work, runs on the main thread. */
    @JvmStatic
    fun latch() = warnOnMain("disk work")

    /** Logs when the caller, which blocks on the network, runs on the main thread. */
    @JvmStatic
    fun checkBlocking() = warnOnMain("blocking work")

    private fun warnOnMain(what: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("FirebaseCrashlytics", "$what on the main thread")
        }
    }
}
