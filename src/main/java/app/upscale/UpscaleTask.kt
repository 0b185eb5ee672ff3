package app.upscale

import androidx.lifecycle.MutableLiveData

/** An upscale request: [resultFuture] holds its outcome once there is one. */
class UpscaleTask {
    val resultFuture = MutableLiveData<Any?>()
}
