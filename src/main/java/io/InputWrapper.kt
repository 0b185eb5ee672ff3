package io

import java.io.Closeable
import okio.BufferedSource

/** A [source] read in [mode]; closing it closes the source. */
class InputWrapper(@JvmField val source: BufferedSource, @JvmField val mode: Int) : Closeable {
    override fun close() {
        source.close()
    }
}
