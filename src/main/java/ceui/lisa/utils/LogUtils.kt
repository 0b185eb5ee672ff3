package ceui.lisa.utils

import android.util.Log

/** The app's debug log. */
object LogUtils {
    @JvmStatic
    fun log(message: String?) {
        Log.d("Shaft", message.toString())
    }
}
