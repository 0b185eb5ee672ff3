package rename

/**
 * oldFileName is the key for the DB update, and filePath is the file's current location.
 */
data class RenameEntry(
    val oldFileName: String,   // file name as stored in the DB
    val newFileName: String,   // new bare file name
    val filePath: String,      // full URI/path string
)
