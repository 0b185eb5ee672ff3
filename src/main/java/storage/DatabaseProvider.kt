package storage

import android.content.Context
import monitor.NetworkWatcher

/**
 * Hands out the application's one network watcher, the check that the action queues run on
 * ([app.task2.TaskRunnable] kinds 18 and 20; androidx.lifecycle.b_2 case 13 collects its state).
 */
class DatabaseProvider {
    private var watcher: NetworkWatcher? = null
    private var owner: Context? = null

    @Synchronized
    fun get(context: Context): NetworkWatcher {
        val app = context.applicationContext
        watcher?.takeIf { owner === app }?.let { return it }
        owner = app
        return NetworkWatcher(app).also { watcher = it }
    }

    companion object {
        @JvmField
        val instance = DatabaseProvider()
    }
}
