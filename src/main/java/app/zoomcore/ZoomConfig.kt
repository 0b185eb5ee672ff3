package app.zoomcore

import android.util.Log

/**
 * The zoom engine's logger: messages at [level] or above go to [pipeline] under [tag].
 */
class ZoomConfig(
    val tag: String = "ZoomImage",
    var level: LogLevel = LogLevel.Info,
    val pipeline: Pipeline = Pipeline.Android,
) {
    /** Where log lines go. */
    fun interface Pipeline {
        fun log(level: LogLevel, tag: String, message: String)

        companion object {
            /** Writes to android.util.Log at the matching priority. */
            val Android = Pipeline { level, tag, message ->
                when (level) {
                    LogLevel.Verbose -> Log.v(tag, message)
                    LogLevel.Debug -> Log.d(tag, message)
                    LogLevel.Info -> Log.i(tag, message)
                    LogLevel.Warn -> Log.w(tag, message)
                    LogLevel.Error -> Log.e(tag, message)
                    LogLevel.Assert -> Log.wtf(tag, message)
                }
            }
        }
    }

    fun isLoggable(target: LogLevel): Boolean = target >= level

    /** The message is built only when [target] passes the level check. */
    fun log(target: LogLevel, message: () -> String) {
        if (isLoggable(target)) pipeline.log(target, tag, message())
    }

    override fun toString(): String = "Logger(tag=$tag, level=$level)"
}
