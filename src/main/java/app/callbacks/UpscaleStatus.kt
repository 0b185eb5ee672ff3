package app.callbacks

/** Where an [UpscaleTask] stands: not finished yet, finished with an output file, or failed. */
enum class UpscaleStatus {
    Idle,
    Done,
    Failed,
}
