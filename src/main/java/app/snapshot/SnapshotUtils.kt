/*
 * Helpers for checking snapshot IDs, naming export files, confining relative paths to a base
 * directory and converting a manifest to load state. The checking helpers throw SnapshotException
 * instead of returning null.
 */
package app.snapshot

import app.exception.SnapshotException
import java.io.File
import java.util.regex.Pattern

private val SNAPSHOT_ID_REGEX = Regex("[A-Za-z0-9_-]+")

internal fun validateSnapshotId(snapshotId: String) {
    // matches must cover the whole ID, so "a/b" or "a.b" is rejected, and so is an empty ID.
    if (snapshotId.isBlank() || !SNAPSHOT_ID_REGEX.matches(snapshotId)) {
        throw SnapshotException(0, "非法快照 ID: $snapshotId")
    }
}

internal fun buildSnapshotFileName(info: LoadState): String {
    val rawTitle = info.title ?: "snapshot"
    // Characters forbidden in common file systems become underscores, and a blank result falls
    // back to "snapshot". Example: title "a/b:c" with id 7 gives "a_b_c_7.shaftsnap".
    val sanitizedTitle = Pattern.compile("[\\\\/:*?\"<>|]")
        .matcher(rawTitle)
        .replaceAll("_")
        .ifBlank { "snapshot" }
    return "${sanitizedTitle}_${info.id}.shaftsnap"
}

// Rejects relative paths that would resolve outside of baseDir
internal fun resolveSafeFile(baseDir: File, rel: String): File {
    val normalizedBase = baseDir.normalize().absoluteFile
    val target = File(normalizedBase, rel).normalize().absoluteFile
    val basePath = normalizedBase.absolutePath
    val targetPath = target.absolutePath
    // Appending the separator stops a sibling such as "/x/base2" from passing as inside "/x/base";
    // the base itself is allowed.
    if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
        throw SnapshotException(0, "非法快照路径: $rel")
    }
    return target
}

internal fun SnapshotManifest.toSnapshotInfo(): LoadState {
    // The schema version is fixed at 1, and every other field is copied across by name.
    return LoadState(
        schemaVersion = 1,
        snapshotId = snapshotId,
        createdAt = createdAt,
        title = title,
        author = author,
        id = id,
        authorName = authorName,
        uid = uid,
        xRestrict = xRestrict,
        aiType = aiType,
        pageCount = pageCount,
        dataPath = dataPath,
        illustJsonPath = illustJsonPath,
        fileSize = fileSize,
        contentType = contentType,
        timestamp = timestamp,
        description = description
    )
}
