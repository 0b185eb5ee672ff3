package background

/** Work handed to a background thread; [app.task2.TaskRunnable] kind 24 executes its [task]. */
class Worker(@JvmField val task: Task) {
    fun interface Task {
        fun execute()
    }
}
