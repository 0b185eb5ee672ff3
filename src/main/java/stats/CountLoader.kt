package stats

import okio.Source
import okio.source

/** Reads a count from [file]. */
class CountLoader(@JvmField val file: Handle) {
    class Handle(@JvmField val channel: Channel)

    class Channel(private val path: java.io.File) {
        fun openSource(): Source = path.source()
    }
}
