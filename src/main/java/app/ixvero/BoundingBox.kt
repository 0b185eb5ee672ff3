package app.ixvero

/**
 * A box that text detection found on a page: its centre ([cX], [cY]) and size ([sizeX],
 * [sizeY]) in page pixels, and the detector's [angle] score for it.
 */
data class BoundingBox(
    val cX: Float,
    val cY: Float,
    val sizeX: Float,
    val sizeY: Float,
    val angle: Float,
)
