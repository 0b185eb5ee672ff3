/*
 * Presents one snapshot summary (imported under the alias ShaftSettings) as a SnapshotCard. Each
 * property is a getter that reads the summary or its manifest on every access, so nothing is
 * copied or cached in the card. A few flags are fixed at false, and hasComments asks SnapshotCache
 * on each read.
 */
package app.snapshot

import java.io.File
import app.snapshot.AutoSnapshotSummary as ShaftSettings

// 正式スナップショットのカード表示実装
data class FormalSnapshotCard(
    val summary: ShaftSettings,
) : SnapshotCard {
    override val id: String get() = summary.manifest.snapshotId
    /**
     * The 32-bit String hash of the id, widened to Long, so the same id always yields the same
     * key.
     */
    override val selectionKey: Long get() = id.hashCode().toLong()
    override val isAutoSaved: Boolean get() = false
    /**
     * Goes through the coverFile getter below, so it is null whenever the summary has no cover
     * file.
     */
    override val coverPath: String? get() = coverFile?.path
    override val authorName: String? get() = summary.manifest.authorName
    /**
     * A null at any step (no cached snapshot, record, comments or threads) gives false rather than
     * throwing.
     */
    override val hasComments: Boolean get() = SnapshotCache.getSnapshot(id)?.record?.comments?.threads?.isNotEmpty() == true
    override val isOriginal: Boolean get() = false
    override val xRestrict: Int? get() = summary.manifest.xRestrict
    override val illustId: Int? get() = summary.manifest.id
    override val title: String get() = summary.manifest.title
    override val description: String get() = summary.manifest.description
    override val author: String get() = summary.manifest.author
    override val type: String get() = summary.manifest.type
    /**
     * Uses createdAt when the manifest has it and falls back to the manifest timestamp when it is
     * null.
     */
    override val createdAt: Long get() = summary.manifest.createdAt ?: summary.manifest.timestamp
    override val coverFile: File? get() = summary.coverFile
    override val isSelectable: Boolean get() = false
    override val isSelected: Boolean get() = summary.manifest.isSelected
    override val isLocked: Boolean get() = summary.manifest.isLocked
    override val totalSize: Long get() = summary.totalSize
    override val sizeBytes: Long get() = summary.manifest.sizeBytes
    override val pageCount: Int? get() = summary.manifest.pageCount
    override val duration: Long get() = summary.manifest.duration
}
