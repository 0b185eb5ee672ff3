package app.callbacks

import android.app.Activity
import android.app.WallpaperManager
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Background work run through withContext, picked by [kind]. Kind 8: applies the image at [uri]
 * as the system wallpaper through [manager], without a crop step; true when it was applied.
 */
class CollectWorkTask(
    private val activity: Activity,
    private val uri: Uri,
    private val manager: WallpaperManager,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = when (kind) {
        8 -> try {
            activity.contentResolver.openInputStream(uri)?.use { manager.setStream(it) } != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        else -> throw IllegalStateException("CollectWorkTask: no body for kind $kind")
    }
}
