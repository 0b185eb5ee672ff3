package app.zoomcore

/** A scale factor packed in one Long (x float bits high, y low), as geometry.ScaleFactor reads it. */
data class ScaleFactor(val packed: Long) {
    val scaleX: Float get() = geometry.ScaleFactor.x(packed)
    val scaleY: Float get() = geometry.ScaleFactor.y(packed)

    override fun toString(): String = "ScaleFactor($scaleX, $scaleY)"
}
