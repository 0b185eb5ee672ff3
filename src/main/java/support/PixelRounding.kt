package support

import kotlin.math.roundToInt

/** Rounding of layout coordinates to whole pixels. */
object PixelRounding {

    /** [value] rounded to the nearest whole pixel; NaN and infinities are returned unchanged. */
    @JvmStatic
    fun roundToPixel(value: Float): Float = if (value.isNaN() || value.isInfinite()) value else value.roundToInt().toFloat()
}
