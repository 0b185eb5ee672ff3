/*
 * Builds file names from the URL-safe, unwrapped Base64 of the current process name, computed once
 * when the object loads, so each process gets its own data and settings files.
 */
package app.session2

import android.util.Base64

object SessionFileNames {
    private val currentProcessLogDataFileSuffix =
        Base64.encodeToString(
            ProcessInfoUtils.currentProcessName.toByteArray(kotlin.text.Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP,
        )

    @JvmField
    val dataFileName = "firebase_session_${currentProcessLogDataFileSuffix}_data"

    @JvmField
    val settingsFileName = "firebase_session_${currentProcessLogDataFileSuffix}_settings"
}
