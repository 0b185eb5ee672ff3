package zip

/** A zip's end of central directory: [entryCount] entries, [commentLength], the directory at [offset]. */
class CentralDirectoryEnd(
    @JvmField val entryCount: Long,
    @JvmField val commentLength: Int,
    @JvmField val offset: Long,
)
