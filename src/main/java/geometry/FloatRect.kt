package geometry

/** A rectangle in float coordinates. */
data class FloatRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    companion object {
        @JvmField
        val EMPTY = FloatRect(0f, 0f, 0f, 0f)
    }
}
