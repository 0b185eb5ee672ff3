package app.upscale.data

import java.io.File

/** The outcome of an upscale: the output file, null when it failed. */
class UpscaleResult(val output: File?)
