package media

import androidx.room.w_2
import reactive.EmitterSource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs [source] once on a worker thread and hands what it emitted to [consumer]
 * ([app.task2.TaskRunnable] kind 25); [state] 1 once the source ran, 2 once the run is over.
 */
class EventQueue(val source: EmitterSource, private val consumer: (w_2) -> Unit) {
    val stopped = AtomicBoolean(false)
    val lock = Any()
    var thread: Thread? = null
    var state = 0

    fun deliver(emitter: w_2) {
        consumer(emitter)
    }

    /** The run is over: a later run does nothing. */
    fun finish() {
        stopped.set(true)
    }
}
