package geometry

/** Packing of two floats into one Long, as [Offset], [Size] and [ScaleFactor] hold them. */
object Offsets {

    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
