package app.ui.callbacks

/** Suspending tasks run one after another, each given the result of the one before. */
class TaskGroup(private val tasks: List<suspend (Any?) -> Any?>) {

    /** Runs the tasks in order from [input]; the last one's result ([input] when there are none). */
    suspend fun runSuspend(input: Any?): Any? {
        var value = input
        for (task in tasks) value = task(value)
        return value
    }
}
