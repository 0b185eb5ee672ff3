package app.media

import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadingEntity
import ceui.lisa.database.ShaftSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.network.response.Account
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the downloads in progress in the app database ([app.task2.TaskRunnable] kind 27), and in
 * memory ([entries]) once restored from it (ceui.lisa.fragments.DeferredActionRunnable's last kind,
 * for restore [generation]; [pendingTask] is the restore posted, [running] whether one runs).
 */
class SyncManager {
    var context: Context = Shaft.sContext
    var generation: Int = 0
    var entries: MutableList<IllustDownloadingEntity> = CopyOnWriteArrayList()
    var pendingTask: Runnable? = null
    var running: Boolean = false

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** The stored downloads in progress; none when nobody is signed in ([account] null). */
        @JvmStatic
        fun readEntries(dao: ShaftSettings, account: Account?): MutableList<IllustDownloadingEntity> =
            if (account == null) ArrayList() else ArrayList(dao.getAllDownloading())

        /** Runs [task] on the main thread. */
        @JvmStatic
        fun post(task: Runnable) {
            mainHandler.post(task)
        }

        /** Stores [record] (a download in progress) in illust_downloading_table. */
        @JvmStatic
        fun persistDownloading(record: IllustDownloadingEntity) {
            AppDatabase.getAppDatabase(Shaft.sContext).appDao().insertDownloading(record)
        }
    }
}
