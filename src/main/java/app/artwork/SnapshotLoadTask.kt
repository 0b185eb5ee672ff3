package app.artwork

import android.content.Context
import app.ai.upscale.CommonHelpers
import app.snapshot.SnapshotCache
import app.store.SnapshotStorage
import common.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the snapshot [snapshotId] from storage (off the main thread), keeps it in SnapshotCache
 * and shows it on the artwork screen, if its view still exists. A snapshot that cannot be read
 * is told with a toast. [continuation] and [kind] (0) are those of the launch.
 */
class SnapshotLoadTask(
    val fragment: ArtworkFragment,
    val context: Context,
    val snapshotId: String,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            withContext(Dispatchers.IO) {
                // An auto snapshot has its auto_manifest.json, a saved one its manifest.json.
                if (fragment.arguments?.getBoolean("snapshotIsAuto", false) == true) CommonHelpers.requireSnapshot(context, snapshotId)
                else SnapshotStorage.loadResult(context, snapshotId)
            }
        } catch (e: Exception) {
            AppContext.showToast(e.message)
            return
        }
        SnapshotCache.putSnapshot(snapshotId, result)
        if (fragment.binding == null) return
        fragment.fetchSnapshot()
        fragment.feedController().refresh()
    }
}
