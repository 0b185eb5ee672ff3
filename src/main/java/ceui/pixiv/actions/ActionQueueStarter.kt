package ceui.pixiv.actions

import android.content.Context
import app.queue.ActionQueue
import app.queue.ActionRequest
import app.task2.TaskRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/** Sets up, once, the queue of artwork-site actions ([app.task2.TaskRunnable] kind 18). */
class ActionQueueStarter(val context: Context) {
    val started = AtomicBoolean(false)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var queue: ActionQueue? = null

    companion object {
        /** The application's one starter, made by the first [start]. */
        @Volatile
        private var instance: ActionQueueStarter? = null

        /** Sets the queue up, once for the application (TaskRunnable kind 18); called by the application at start. */
        @JvmStatic
        fun start(context: Context) {
            val app = context.applicationContext
            val starter = synchronized(this) {
                instance?.takeIf { it.context === app } ?: ActionQueueStarter(app).also { instance = it }
            }
            TaskRunnable(18, starter).run()
        }

        /** Stores [request] in the queue; dropped when the queue was never started. */
        @JvmStatic
        fun enqueue(request: ActionRequest) {
            val starter = instance ?: return
            val queue = starter.queue ?: return
            starter.scope.launch { queue.enqueue(request) }
        }
    }
}
