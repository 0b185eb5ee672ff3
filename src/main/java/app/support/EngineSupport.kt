package app.support

import android.os.Looper
import scaling.ContentScale

/** Checks and names the zoom engine uses. */
object EngineSupport {
    /** The engine's state may be changed only on the main thread. */
    @JvmStatic
    fun checkThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "This method must be executed in the UI thread"
        }
    }

    @JvmStatic
    fun contentScaleName(contentScale: ContentScale): String = contentScale.name
}
