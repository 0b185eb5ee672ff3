package files

/** A file of the app's storage, by its path. */
class FileEntry(private val path: String) {
    fun path(): String = path
}
