/*
 * Turns an automatic snapshot's auto manifest into a regular manifest.json plus load state,
 * deletes the auto manifest, then tries to warm SnapshotCache with the loaded result. A second
 * helper reads a stored state summary and yields null if loading throws.
 */
package app.snapshot

import android.content.Context
import app.ai.upscale.CommonHelpers
import app.exception.SnapshotException
import app.flow.FlowUtils
import app.store.SnapshotStorage
import ceui.lisa.activities.Shaft
import java.io.File

fun prefetchSnapshot(context: Context, snapshotId: String): LoadState {
    val appContext = context.applicationContext
    val snapshotDir = SnapshotStorage.snapshotDir(appContext, snapshotId)
    val autoManifest = CommonHelpers.readAutoManifest(appContext, snapshotId)
        ?: throw SnapshotException(0, "自动快照不存在或 auto_manifest 损坏: $snapshotId")

    val info = autoManifest.toSnapshotInfo()
    // The state and manifest.json are written before auto_manifest.json is deleted, so a write
    // failure leaves the auto manifest on disk.
    FlowUtils.writeLoadState(snapshotDir, info)
    File(snapshotDir, "manifest.json").writeText(Shaft.sGson.toJson(info), Charsets.UTF_8)
    File(snapshotDir, "auto_manifest.json").delete()

    // Cache warming is best effort: on failure any stale entry is dropped and the converted info
    // is still returned.
    runCatching {
        val loaded = SnapshotStorage.loadResult(appContext, snapshotId)
        SnapshotCache.putSnapshot(snapshotId, loaded)
    }.onFailure {
        SnapshotCache.removeSnapshot(snapshotId)
    }
    return info
}

fun loadSnapshotState(context: Context, snapshotId: String) =
    runCatching {
        SnapshotStorage.loadState(context, snapshotId)?.summary
    }.getOrNull()
