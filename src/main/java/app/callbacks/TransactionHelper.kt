package app.callbacks

import java.util.concurrent.ConcurrentHashMap

/** The upscale tasks that are kept for the image screens, by [UpscaleTask.taskKey]. */
object TransactionHelper {
    @JvmField
    val tasks = ConcurrentHashMap<String, UpscaleTask>()

    /** Forgets the task under [taskKey]; returns it, or null when none was kept. */
    @JvmStatic
    fun remove(taskKey: String): UpscaleTask? = tasks.remove(taskKey)
}
