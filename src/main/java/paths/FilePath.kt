package paths

/** A path relative to a storage root, as its folder names followed by the file name. */
data class FilePath(val segments: List<String>) {
    /** The file name: the last segment. */
    val fileName: String get() = segments.last()

    /** The folders that lead to the file, outermost first. */
    val folders: List<String> get() = segments.dropLast(1)
}
