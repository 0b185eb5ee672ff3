package logs

import android.util.Log

/** The app's shared logger. */
object LogHolder {

    @JvmField
    val logger = Logger("App")

    /** Writes to logcat under [tag]. */
    class Logger(private val tag: String) {

        /** Whether verbose messages are logged. */
        fun verbose(): Boolean = Log.isLoggable(tag, Log.VERBOSE)
    }
}
