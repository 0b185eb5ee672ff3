package core

import geometry.Offset

/**
 * A point or offset packed in one Long, x in the high 32 bits and y in the low 32 bits, each as
 * float bits (as [Offset] reads them).
 */
@JvmInline
value class PackedPoint(val packed: Long) {

    val x: Float
        get() = Offset.x(packed)

    val y: Float
        get() = Offset.y(packed)

    operator fun plus(other: PackedPoint): PackedPoint = PackedPoint(Offset.plus(packed, other.packed))

    operator fun minus(other: PackedPoint): PackedPoint = PackedPoint(Offset.minus(packed, other.packed))

    override fun toString(): String = "PackedPoint($x, $y)"

    companion object {
        /** The origin (0, 0). */
        val Zero = PackedPoint(0L)
    }
}
