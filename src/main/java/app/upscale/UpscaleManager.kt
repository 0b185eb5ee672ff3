package app.upscale

/** The listeners of the upscale jobs, told under [lock] in list order. */
class UpscaleManager {
    val lock = Any()
    val listeners = ArrayList<UpscaleListener>()
}
