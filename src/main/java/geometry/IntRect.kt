package geometry

/** A rectangle in whole pixels. */
data class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    companion object {
        @JvmField
        val EMPTY = IntRect(0, 0, 0, 0)
    }
}
