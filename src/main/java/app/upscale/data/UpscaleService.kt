package app.upscale.data

import app.callbacks.UpscaleStatus
import app.upscale.UpscaleToken
import kotlinx.coroutines.cancelChildren

/** Runs the upscale jobs (app.callbacks.UpscaleTask): [stop] ends one. */
class UpscaleService {
    /** Cancels the job of [token] ([reason] is the caller's code); the job ends as failed. */
    fun stop(token: UpscaleToken, reason: Int) {
        val task = token.task
        task.scope.coroutineContext.cancelChildren()
        if (task.state.value == UpscaleStatus.Idle) task.state.postValue(UpscaleStatus.Failed)
    }
}
