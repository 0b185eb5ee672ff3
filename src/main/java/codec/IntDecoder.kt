package codec

import io.InputWrapper

/** Decodes a number from [input]. */
class IntDecoder(private val input: InputWrapper) {
    /** The number at the front of the input: a little-endian int, or [fallback] when the input is empty. */
    fun decode(fallback: Long): Long =
        if (input.source.exhausted()) fallback else input.source.readIntLe().toLong()
}
