package geometry

/** A size held in one Long: width in the high 32 bits and height in the low, as float bits. */
object Size {

    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())
}
