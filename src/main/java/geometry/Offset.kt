package geometry

/**
 * A point held in one Long: x in the high 32 bits and y in the low 32 bits, each as float bits.
 */
object Offset {

    /** An offset that is not set: both coordinates NaN. */
    const val Unspecified: Long = 0x7fc00000_7fc00000L

    @JvmStatic
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = Float.fromBits((offset and 0xffffffffL).toInt())

    @JvmStatic
    fun plus(a: Long, b: Long): Long = Offsets.pack(x(a) + x(b), y(a) + y(b))

    @JvmStatic
    fun minus(a: Long, b: Long): Long = Offsets.pack(x(a) - x(b), y(a) - y(b))

    /** Both coordinates multiplied by [factor]. */
    @JvmStatic
    fun times(factor: Float, offset: Long): Long = Offsets.pack(x(offset) * factor, y(offset) * factor)

    /** Both coordinates (or both sides of a packed size) multiplied by [scale]. */
    @JvmStatic
    fun scaleOffset(scale: Float, offset: Long): Long = times(scale, offset)
}
