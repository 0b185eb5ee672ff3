package app.callbacks

/**
 * One block of text found on a page: its recognized [text], its centre and size in page pixels,
 * the four corners in [lines] (clockwise from top-left), how many lines it holds ([linesCount],
 * 1 when the block reads vertically) and the detector's horizontal and vertical scores.
 */
data class TextBlock(
    val text: String,
    val centerX: Float,
    val centerY: Float,
    val width: Float,
    val height: Float,
    val linesCount: Int,
    val horizontalScore: Float,
    val lines: List<Pair<Float, Float>>,
    val verticalScore: Float,
)
