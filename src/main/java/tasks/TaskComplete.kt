package tasks

/** The result of a finished task. */
class TaskResult(val success: Boolean)

/** Told when a task has finished. */
interface TaskCompleteListener {
    fun onComplete(task: TaskResult)
}
