/*
 * Parses the central directory of a zip archive. readEntry consumes one file header from a source
 * positioned at its signature and leaves the source just past that entry's comment, so callers
 * read entries back to back. It reads unsigned fields, takes 0xffffffff sizes or offsets from a
 * zip64 extra record, and roots the name under /. buildIndex then keys those entries by path.
 */
package zip

import java.io.IOException
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath

object ZipReader {
    /**
     * Integer.toHexString drops leading zeros, so the expected signature prints as 0x2014b50.
     */
    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central directory file header from [source]. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ArchiveEntry {
        val signature = source.readIntLe()
        if (signature != 0x02014b50) {
            throw IOException("bad zip: expected " + hex(0x02014b50) + " but was " + hex(signature))
        }
        // Version made by, version needed, flags, method, time, date, crc.
        source.skip(16L)
        // Masking reads the 32-bit field as unsigned: the bytes ff ff ff ff become 4294967295, the
        // zip64 marker tested below, not -1.
        var compressedSize = source.readIntLe().toLong() and 0xffffffffL
        var size = source.readIntLe().toLong() and 0xffffffffL
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        // Disk number, internal and external attributes.
        source.skip(8L)
        var offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength.toLong())
        // The zip64 extra field holds the values that are 0xffffffff above, in this order.
        var remaining = extraLength.toLong()
        while (remaining >= 4L) {
            val id = source.readShortLe().toInt() and 0xffff
            val length = (source.readShortLe().toInt() and 0xffff).toLong()
            // Each record's 4-byte header and its data are charged together: a 28-byte extra field
            // holding one zip64 record of length 24 leaves 0.
            remaining -= 4L + length
            if (id == 1) {
                var left = length
                if (size == 0xffffffffL && left >= 8L) { size = source.readLongLe(); left -= 8L }
                if (compressedSize == 0xffffffffL && left >= 8L) { compressedSize = source.readLongLe(); left -= 8L }
                if (offset == 0xffffffffL && left >= 8L) { offset = source.readLongLe(); left -= 8L }
                source.skip(left)
            } else {
                source.skip(length)
            }
        }
        // One to three trailing bytes, too few for a record header, are skipped here, so the
        // comment skip starts in the right place.
        if (remaining > 0L) source.skip(remaining)
        source.skip(commentLength.toLong())
        return ArchiveEntry("/".toPath() / name, offset, name.endsWith("/"), compressedSize, size)
    }

    /** The entries by path. */
    @JvmStatic
    fun buildIndex(entries: List<ArchiveEntry>): Map<Path, ArchiveEntry> {
        val index = LinkedHashMap<Path, ArchiveEntry>()
        for (entry in entries) {
            // A repeated path replaces the earlier value but keeps the first entry's place in
            // iteration order.
            index[entry.path] = entry
        }
        return index
    }
}
