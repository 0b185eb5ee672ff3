package transfer

import java.io.InputStream

/** Where an import copies a file from: the stream of the item with that id, or null when it has none. */
fun interface CopySource {
    fun open(id: Long): InputStream?
}
