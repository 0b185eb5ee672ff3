package app.upscale.result

/** The outcome of an upscale that was cancelled. */
object CancellableResult
