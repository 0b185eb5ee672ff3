/*
 * Maps each LogLevel to the matching android.util.Log method under the fixed tag "Sketch",
 * forwarding the message and optional throwable unchanged; Assert goes to Log.wtf.
 */
package app.support

import android.util.Log

data object AndroidLogPipeline {
    fun log(level: LogLevel, msg: String, throwable: Throwable?) {
        when (level) {
            LogLevel.Verbose -> Log.v("Sketch", msg, throwable)
            LogLevel.Debug -> Log.d("Sketch", msg, throwable)
            LogLevel.Info -> Log.i("Sketch", msg, throwable)
            LogLevel.Warn -> Log.w("Sketch", msg, throwable)
            LogLevel.Error -> Log.e("Sketch", msg, throwable)
            LogLevel.Assert -> Log.wtf("Sketch", msg, throwable)
        }
    }
}
