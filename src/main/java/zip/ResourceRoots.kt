package zip

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** The class path's resource roots: those of [classLoader], read through [systemFileSystem]. */
class ResourceRoots(
    @JvmField val classLoader: ClassLoader,
    @JvmField val systemFileSystem: FileSystem,
) {
    companion object {
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}
