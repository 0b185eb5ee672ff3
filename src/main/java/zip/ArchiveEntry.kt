package zip

import okio.Path

/** One central directory entry: its [path] in the archive and its local header's [offset]. */
class ArchiveEntry(
    @JvmField val path: Path,
    @JvmField val offset: Long,
    @JvmField val isDirectory: Boolean,
    @JvmField val compressedSize: Long,
    @JvmField val size: Long,
)
