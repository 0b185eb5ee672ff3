// Plain stand-in for the crash-reporting SDK's quiet close (CommonUtils.closeOrLog), which no served package holds.
package app.net

import android.util.Log
import java.io.Closeable

object Closer {
    /** Closes [closeable] if there is one; a failure is logged with [message]. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
