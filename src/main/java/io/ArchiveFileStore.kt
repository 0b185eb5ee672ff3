package io

import okio.FileSystem
import okio.Path
import zip.ArchiveEntry

/** The entries of the zip at [zipPath] on [fileSystem], by their path in the archive. */
class ArchiveFileStore(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, ArchiveEntry>,
)
