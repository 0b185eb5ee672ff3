package app.callbacks

/** Progress callbacks of an upscale run, by [kind]: 0 posts the fraction done to [UpscaleTask.progress]. */
class UpscaleCallbacks(private val kind: Int, private val task: UpscaleTask) : (Float) -> Unit {

    override fun invoke(fraction: Float) {
        task.rawProgress.postValue(fraction)
        task.progress.postValue(fraction)
    }
}
