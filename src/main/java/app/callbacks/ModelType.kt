package app.callbacks

/** The on-device upscaling models that the picker offers; the settings keep the chosen one by [name]. */
enum class ModelType {
    REAL_ESRGAN,
    REAL_CUGAN,
}
