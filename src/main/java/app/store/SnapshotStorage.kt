package app.store

import android.content.Context
import app.exception.SnapshotException
import app.snapshot.AutoSnapshotSummary
import app.snapshot.FormalSnapshotCard
import app.snapshot.LoadState
import app.snapshot.SnapshotLoadResult
import app.snapshot.SnapshotManifest
import app.snapshot.resolveSafeFile
import app.snapshot.validateSnapshotId
import ceui.lisa.activities.Shaft
import support.SnapshotStore
import java.io.File

/** The user's saved (formal) snapshots: one directory each under files/ShaftSnapshots, with a manifest.json. */
object SnapshotStorage {

    /** The directory of snapshot [snapshotId]; an id that is not a plain name throws SnapshotException. */
    @JvmStatic
    fun snapshotDir(context: Context, snapshotId: String): File {
        validateSnapshotId(snapshotId)
        return File(File(context.filesDir, "ShaftSnapshots"), snapshotId)
    }

    /** Opens the formal snapshot [snapshotId] from its manifest.json; a missing or unreadable manifest throws SnapshotException. */
    @JvmStatic
    fun loadResult(context: Context, snapshotId: String): SnapshotLoadResult {
        val manifestFile = File(snapshotDir(context, snapshotId), "manifest.json")
        val info = runCatching {
            Shaft.sGson.fromJson(manifestFile.readText(Charsets.UTF_8), LoadState::class.java)
        }.getOrNull() ?: throw SnapshotException(0, "快照不存在或 manifest 损坏: $snapshotId")
        return SnapshotStore.loadSnapshot(context, snapshotId, info)
    }

    /**
     * The list card of the formal snapshot [snapshotId]: its manifest.json, the count and bytes of
     * its files and its cover; null when it has no manifest. A broken manifest throws.
     */
    @JvmStatic
    fun loadState(context: Context, snapshotId: String): FormalSnapshotCard? {
        val dir = snapshotDir(context, snapshotId)
        val manifestFile = File(dir, "manifest.json")
        if (!manifestFile.isFile) return null
        val manifest = Shaft.sGson.fromJson(manifestFile.readText(Charsets.UTF_8), SnapshotManifest::class.java)
        var count = 0
        var size = 0L
        dir.walkTopDown().filter { it.isFile }.forEach {
            count++
            size += it.length()
        }
        val cover = manifest.coverFile?.let { runCatching { resolveSafeFile(dir, it) }.getOrNull() }?.takeIf { it.isFile }
        return FormalSnapshotCard(AutoSnapshotSummary(manifest, count, size, cover))
    }
}
