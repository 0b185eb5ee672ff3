package app.upscale

import app.upscale.data.UpscaleResult

/** Told when an upscale ends, with its result and whether it was cancelled. */
fun interface UpscaleListener {
    fun onComplete(result: UpscaleResult, cancelled: Boolean)
}
