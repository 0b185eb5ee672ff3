package app.media

import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadingEntity

/** Keeps the downloads in progress in the app database ([app.task2.TaskRunnable] kind 27). */
class SyncManager {
    companion object {
        /** Stores [record] (a download in progress) in illust_downloading_table. */
        @JvmStatic
        fun persistDownloading(record: IllustDownloadingEntity) {
            AppDatabase.getAppDatabase(Shaft.sContext).appDao().insertDownloading(record)
        }
    }
}
