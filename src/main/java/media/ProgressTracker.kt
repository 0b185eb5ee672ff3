package media

/** Reports progress: [update] (called under [lock], [app.task2.TaskRunnable] kind 26) runs [step]. */
class ProgressTracker(private val step: () -> Unit) {
    val lock = Any()

    fun update() {
        step()
    }
}
