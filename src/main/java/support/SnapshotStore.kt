package support

import android.content.Context
import app.exception.SnapshotException
import app.snapshot.LoadState
import app.snapshot.SnapshotLoadResult
import app.snapshot.resolveSafeFile
import app.store.SnapshotStorage

/** The saved snapshots, one directory each under files/ShaftSnapshots. */
object SnapshotStore {

    /** Deletes the snapshot's directory with everything in it; false if any of it stays. */
    @JvmStatic
    fun deleteSnapshot(context: Context, snapshotId: String): Boolean {
        val dir = SnapshotStorage.snapshotDir(context, snapshotId)
        return !dir.exists() || dir.deleteRecursively()
    }

    /**
     * Opens the snapshot that [info] describes; a missing directory or a data file named outside it
     * throws SnapshotException.
     */
    @JvmStatic
    fun loadSnapshot(context: Context, snapshotId: String, info: LoadState): SnapshotLoadResult {
        val dir = SnapshotStorage.snapshotDir(context, snapshotId)
        if (!dir.isDirectory) throw SnapshotException(0, "快照不存在: $snapshotId")
        val dataFile = info.dataPath?.let { resolveSafeFile(dir, it) }?.takeIf { it.isFile }
        val illustJsonFile = info.illustJsonPath?.let { resolveSafeFile(dir, it) }?.takeIf { it.isFile }
        return SnapshotLoadResult(info, dir, dataFile, illustJsonFile)
    }
}
