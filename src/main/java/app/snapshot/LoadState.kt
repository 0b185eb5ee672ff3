package app.snapshot

/** What a loaded snapshot is: its manifest's description of the work, as manifest.json holds it. */
data class LoadState(
    val schemaVersion: Int = 1,
    val snapshotId: String = "",
    val createdAt: Long? = null,
    val title: String? = null,
    val author: String? = null,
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
    val timestamp: Long = 0L,
    val description: String? = null,
)
