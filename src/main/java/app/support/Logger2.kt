/*
 * Level-filtered logger that forwards to AndroidLogPipeline; each call checks isLoggable before
 * doing any work.
 */
package app.support

data class Logger2(val level: LogLevel = LogLevel.Info, val pipeline: AndroidLogPipeline = AndroidLogPipeline) {
    fun debugLazy(message: () -> String) {
        val level = LogLevel.Debug
        // The message lambda runs only after the level check passes, so a filtered-out debug call
        // never builds its string.
        if (!isLoggable(level)) return
        val it = message()
        pipeline.log(level, it, null)
    }

    fun error(throwable: Throwable?, msg: String) {
        val level = LogLevel.Error
        if (!isLoggable(level)) return
        pipeline.log(level, msg, throwable)
    }

    fun isLoggable(target: LogLevel): Boolean {
        return target.compareTo(this.level) >= 0
    }

    override fun toString(): String {
        return "Logger(level=$level, pipeline=$pipeline)"
    }
}
