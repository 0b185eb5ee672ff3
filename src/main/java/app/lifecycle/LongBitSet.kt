/*
 * Kind 2 stores an unbounded list of bits: bits holds positions 0 to 63, and each index of 64 or
 * more is passed to the node in next with 64 subtracted, creating that node on demand. insert and
 * remove shift the later positions and carry bit 63 into or out of the next node, so the chain
 * behaves like one list of booleans. Kind 4 instead reads header lines from the LineSource in
 * next, using bits as the remaining byte budget, and x copies bits into the lastFailure of the
 * object in next.
 */
package app.lifecycle

import app.builders.ValueListBuilder
import ed.e_2 as FailureListener
import okhttp3.Headers
import okio.BufferedSource as LineSource
import app.tasks.TaskSource

// Bit set of 64-bit words chained through next; other kinds reuse the fields.
class LongBitSet(val kind: Int) : FailureListener {

    /**
     * Word for positions 0 to 63 in kind 2, and the remaining header byte budget in kind 4.
     */
    var bits: Long = 0

    var next: Any? = null

    constructor(source: TaskSource) : this(1) {
        java.util.Objects.requireNonNull(source)
        next = source
    }

    constructor() : this(2) {
        bits = 0L
    }

    constructor(source: LineSource) : this(4) {
        next = source
        // Remaining number of bytes that may be read as header lines
        bits = 262144L
    }

    override fun x(exception: Exception) {
        (next as FailureTracker).lastFailure.set(bits)
    }

    fun ensureNext() {
        if ((next as LongBitSet?) == null) {
            next = LongBitSet()
        }
    }

    fun clear(i: Int) {
        if (i >= 64) {
            (next as LongBitSet?)?.clear(i - 64)
        } else {
            bits = bits and (1L shl i).inv()
        }
    }

    /**
     * Counts the set bits strictly below i, across nodes. Example: with bits 0b1011 and i 2, the
     * mask 0b11 gives a count of 2.
     */
    fun countBefore(i: Int): Int {
        return (next as LongBitSet?)?.let {
            if (i < 64) java.lang.Long.bitCount(bits and ((1L shl i) - 1L))
            else java.lang.Long.bitCount(bits) + it.countBefore(i - 64)
        } ?: if (i >= 64) java.lang.Long.bitCount(bits)
        else java.lang.Long.bitCount(bits and ((1L shl i) - 1L))
    }

    /**
     * A read past the last node creates an empty node, so get can lengthen the chain.
     */
    fun get(i: Int): Boolean {
        return if (i >= 64) {
            ensureNext()
            (next as LongBitSet).get(i - 64)
        } else (bits and (1L shl i)) != 0L
    }

    fun insert(i: Int, z: Boolean) {
        if (i >= 64) {
            ensureNext()
            (next as LongBitSet).insert(i - 64, z)
        } else {
            // z1 is the old bit 63 that the shift pushes out, and it becomes bit 0 of next.
            // Example: with bits 0b101, insert(1, true) keeps the low part 0b1 and shifts the
            // upper part 0b100 to 0b1000, giving 0b1001; set(1) then makes 0b1011.
            val z1 = (bits and Long.MIN_VALUE) != 0L
            val l = 1L shl i
            val l2 = l - 1L
            bits = ((bits and l2.inv()) shl 1) or (bits and l2)
            if (z) {
                set(i)
            } else {
                clear(i)
            }
            // The carry also runs when next exists and z1 is false, so every later node shifts by
            // one as well.
            if (z1 || (next as LongBitSet?) != null) {
                ensureNext()
                (next as LongBitSet).insert(0, z1)
            }
        }
    }

    fun readHeaders(): Headers {
        val builder = ValueListBuilder(2)
        while (true) {
            // Each read is given the remaining budget, and each line's length is taken from it, so
            // all header lines together are limited by the starting budget.
            val line = (next as LineSource).readUtf8LineStrict(bits)
            bits -= line.length.toLong()
            if (line.length == 0) break
            // The search starts at index 1, so a leading colon is not taken as the separator.
            // "Accept:text" gives name Accept and value text, with no trimming. A line with no
            // colon after its first character is stored with an empty name.
            val index = line.indexOf(':', 1)
            if (index != -1) {
                builder.add(line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                builder.add("", line.substring(1))
            } else {
                builder.add("", line)
            }
        }
        return builder.build()
    }

    fun remove(i: Int): Boolean {
        return if (i >= 64) {
            ensureNext()
            (next as LongBitSet).remove(i - 64)
        } else {
            // The cleared upper part is rotated right by one, so positions above i move down and 0
            // enters at bit 63, which next's bit 0 then fills. Example: with bits 0b1011,
            // remove(1) returns true and leaves 0b101.
            val result = (bits and (1L shl i)) != 0L
            bits = bits and (1L shl i).inv()
            val l2 = (1L shl i) - 1
            bits = (bits and l2) or java.lang.Long.rotateRight(bits and l2.inv(), 1)
            (next as LongBitSet?)?.let {
                if (it.get(0)) {
                    set(63)
                }
                it.remove(0)
            }
            result
        }
    }

    fun clearAll() {
        bits = 0L
        (next as LongBitSet?)?.clearAll()
    }

    fun set(i: Int) {
        if (i >= 64) {
            ensureNext()
            (next as LongBitSet).set(i - 64)
        } else bits = bits or (1L shl i)
    }

    override fun toString(): String {
        // Kind 2 prints the later nodes first, followed by xx and then this node's binary word.
        return if (kind == 2) {
            (next as LongBitSet?)?.let {
                "$it" + "xx" + java.lang.Long.toBinaryString(bits)
            } ?: java.lang.Long.toBinaryString(bits)
        } else super.toString()
    }

}
