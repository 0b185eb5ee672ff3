package geometry

/** Horizontal and vertical scale held in one Long: x in the high 32 bits, y in the low. */
object ScaleFactor {

    @JvmStatic
    fun x(scale: Long): Float = Float.fromBits((scale shr 32).toInt())

    @JvmStatic
    fun y(scale: Long): Float = Float.fromBits((scale and 0xffffffffL).toInt())
}
