/*
 * A base whose subclasses supply a java.util.Random through getRandom, which is called again for
 * each draw.
 */
package random.source

import kotlin.random.Random

/** A Kotlin [Random] that draws every value from the `java.util.Random` of [getRandom]. */
abstract class RandomSourceBase : Random() {

    abstract fun getRandom(): java.util.Random

    /**
     * Keeps the top bitCount bits of a 32-bit draw; for example, bitCount 8 shifts right by 24,
     * giving 0 to 255. The mask is all ones for bitCount 1 to 32 and zero for bitCount 0.
     */
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextDouble(): Double = getRandom().nextDouble()

    override fun nextFloat(): Float = getRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array)
        return array
    }
}
