package app.ai.upscale

/** The listener of a streamed request: the owner on whose behalf a stream reports its failure. */
interface UpscaleListener
