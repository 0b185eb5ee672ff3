/*
 * Works out the current process's name across API levels and lists the calling app's running
 * processes as ProcessDetails.
 */
package app.session2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

object ProcessInfoUtils {
    @JvmStatic
    val currentProcessName: String
        get() {
            if (Build.VERSION.SDK_INT >= 33) return android.os.Process.myProcessName()
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = Application.getProcessName()
                if (processName != null) return processName
            }
            // This is reached below API 28, or when Application.getProcessName returns null. It
            // uses rc.c_2.a(), or an empty string if that is null.
            return rc.c_2.a() ?: ""
        }

    @JvmStatic
    fun getRunningProcessDetails(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result, and null entries
        // are dropped.
        val info = (am?.runningAppProcesses ?: emptyList()).filterNotNull()

        // Only processes with this app's uid are kept. A process counts as default when its name
        // equals applicationInfo.processName.
        val loggingProcessesInfo = info.filter { it.uid == uid }

        return loggingProcessesInfo.map {
            ProcessDetails(
                it.pid,
                it.importance,
                it.processName,
                it.processName == packageName,
            )
        } as ArrayList<ProcessDetails>
    }
}
