package zoomutil

/** A scale factor on both axes; [Empty] (0, 0) stands for no scale set. */
data class ScaleFactorCompat(val scaleX: Float, val scaleY: Float) {
    companion object {
        @JvmField
        val Empty = ScaleFactorCompat(0f, 0f)
    }
}

/** An offset in pixels. */
data class OffsetCompat(val x: Float, val y: Float)

/** The point that a scale or a rotation turns about, as fractions of the content's width and height. */
data class TransformOriginCompat(val pivotFractionX: Float, val pivotFractionY: Float)

/** A zoom transform: [scale], then [offset], turned by [rotation] degrees, each about its origin. */
data class TransformCompat(
    val scale: ScaleFactorCompat,
    val offset: OffsetCompat,
    val rotation: Float,
    val scaleOrigin: TransformOriginCompat,
    val rotationOrigin: TransformOriginCompat,
)
