package app.callbacks

import android.app.Activity
import android.net.Uri
import androidx.core.content.FileProvider
import app.wallpaper.WallpaperHelper
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Copies the downloaded image [file] (fetched from [url]) to the cache's wallpaper folder and
 * gives its content uri through the app's FileProvider, for the system crop screen to read.
 */
class WallpaperWriter(
    private val helper: WallpaperHelper,
    private val activity: Activity,
    private val file: File,
    private val url: String,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Uri {

    override suspend fun invoke(scope: CoroutineScope): Uri {
        val dir = File(activity.cacheDir, "wallpaper").apply { mkdirs() }
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { file.name }
        val target = File(dir, name)
        file.copyTo(target, overwrite = true)
        return FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", target)
    }
}
