package storage

import java.io.Closeable
import java.io.OutputStream

/** Where a download's bytes are written; closed when the download ends. */
class DownloadOutput(private val stream: OutputStream) : Closeable {
    override fun close() = stream.close()
}
