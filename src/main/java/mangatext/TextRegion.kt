package mangatext

/**
 * A text region of a manga page: its recognized text, centre, size and rotation (in page pixels),
 * its corners clockwise from top-left, and the confidences of detection and recognition.
 */
data class TextRegion(
    val sourceText: String,
    val cx: Float,
    val cy: Float,
    val w: Float,
    val h: Float,
    val rotationDegrees: Int,
    val confidence: Float,
    val corners: List<Pair<Float, Float>>,
    val aaAwareOcr: Float,
)
