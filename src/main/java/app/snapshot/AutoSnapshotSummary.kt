package app.snapshot

import java.io.File

/** 自動保存スナップショットのメタ情報 */
data class AutoSnapshotSummary(
    val manifest: SnapshotManifest,
    val fileCount: Int,
    val totalSize: Long,
    val coverFile: File?,
)
