package files

/** How a rename of the downloaded files went: how many were [renamed], [failed] or left as they were ([skipped]). */
data class RenameResult(val renamed: Int, val failed: Int, val skipped: Int)
