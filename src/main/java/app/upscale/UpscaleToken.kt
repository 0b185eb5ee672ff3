package app.upscale

/** Names one running upscale job ([task]) for stopping it. */
class UpscaleToken(val task: app.callbacks.UpscaleTask)
