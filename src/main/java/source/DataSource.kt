package source

import okio.Source

/** Where an image's bytes are read from, and where they came from. */
interface DataSource {
    val dataFrom: DataFrom

    /** A new stream over the bytes, from the start; the caller closes it. */
    fun openSource(): Source
}
