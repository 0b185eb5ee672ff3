package ceui.pixiv.actions

import android.content.Context
import app.queue.ActionQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.atomic.AtomicBoolean

/** Sets up, once, the queue of artwork-site actions ([app.task2.TaskRunnable] kind 18). */
class ActionQueueStarter(val context: Context) {
    val started = AtomicBoolean(false)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var queue: ActionQueue? = null
}
