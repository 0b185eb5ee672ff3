package app.snapshot

import java.io.File

/**
 * One card of the snapshot list (SnapshotAdapter): a saved or auto-saved snapshot of a work, with
 * what its row shows and the key that bulk selection keeps for it.
 */
interface SnapshotCard {
    /** The snapshot's id, the name of its directory. */
    val id: String

    /** The key under which bulk selection holds this card; unique within one list. */
    val selectionKey: Long

    /** True for a snapshot the app saved by itself, false for one the user saved. */
    val isAutoSaved: Boolean

    /** The cover image's file path; null when the snapshot has no cover. */
    val coverPath: String?

    val title: String?

    val authorName: String?

    /** The saved work's id; null when the manifest does not name it. */
    val illustId: Int?

    /** When the snapshot was saved, in milliseconds. */
    val createdAt: Long

    /** Bytes of all the snapshot's files. */
    val sizeBytes: Long

    val hasComments: Boolean

    /** True for a work that its author marked as original. */
    val isOriginal: Boolean

    val xRestrict: Int?

    val pageCount: Int?

    // What else a card can tell; a card that knows more (FormalSnapshotCard) overrides these.
    val description: String? get() = null
    val author: String? get() = authorName
    val type: String? get() = null
    val coverFile: File? get() = coverPath?.let { File(it) }
    /** Whether bulk selection may take this card. */
    val isSelectable: Boolean get() = !isAutoSaved
    val isSelected: Boolean get() = false
    val isLocked: Boolean get() = false
    val totalSize: Long get() = sizeBytes
    /** Play time of an animated work in milliseconds; 0 for a still one. */
    val duration: Long get() = 0L
}
