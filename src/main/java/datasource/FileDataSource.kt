package datasource

import okio.Path

/** Image data in a file at [path]. */
class FileDataSource(@JvmField val path: Path)
