package app.snapshot

/**
 * The manifest of a saved snapshot of a work, read from and written to its directory as JSON
 * (manifest.json, or auto_manifest.json for an auto snapshot); Gson fills the defaults.
 */
data class SnapshotManifest(
    val snapshotId: String = "",
    val createdAt: Long? = null,
    val title: String = "",
    val author: String = "",
    val id: Int? = null,
    val authorName: String? = null,
    val uid: Long? = null,
    val xRestrict: Int? = null,
    val aiType: Int? = null,
    val pageCount: Int? = null,
    val dataPath: String? = null,
    val illustJsonPath: String? = null,
    val fileSize: Long? = null,
    val contentType: String? = null,
    /** When the snapshot was saved, in milliseconds. */
    val timestamp: Long = 0L,
    val description: String = "",
    /** Files in the snapshot; 0 where the manifest does not say. */
    val fileCount: Int = 0,
    /** Bytes of all its files; 0 where the manifest does not say. */
    val totalSize: Long = 0L,
    /** The cover image, relative to the snapshot's directory. */
    val coverFile: String? = null,
    /** The saved work's kind ("illust", "manga", "novel"); empty where the manifest does not say. */
    val type: String = "",
    /** The selection and lock flags that the manifest keeps for the snapshot. */
    val isSelected: Boolean = false,
    val isLocked: Boolean = false,
    /** Bytes of the snapshot's data file; 0 where the manifest does not say. */
    val sizeBytes: Long = 0L,
    /** Play time of an animated work in milliseconds; 0 for a still one. */
    val duration: Long = 0L,
)
