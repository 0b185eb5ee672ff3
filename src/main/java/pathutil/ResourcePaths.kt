package pathutil

import okio.Path

object ResourcePaths {
    /** Whether a class path entry at [path] is a resource (class files are left out). */
    @JvmStatic
    fun accepts(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
