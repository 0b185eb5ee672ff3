package download

import android.os.Handler
import android.os.Looper

/** Keeps the list of downloads in progress; complete takes an item off when it ends. */
class DownloadManager {
    val taskList: MutableList<DownloadItem> = ArrayList()

    /** Ends item: it leaves the task list; success says whether its file was saved. */
    fun complete(item: DownloadItem, success: Boolean) {
        synchronized(this) {
            taskList.remove(item)
        }
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs task on the main thread. */
        @JvmStatic
        fun post(task: Runnable) {
            mainHandler.post(task)
        }
    }
}
