package app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import app.callbacks.CollectWorkTask
import app.callbacks.WallpaperWriter
import app.dispatch.FeedItem
import app.network.response.Illust
import ceui.lisa.database.RefreshCallback
import ceui.lisa.utils.SettingsSaver as Toasts
import ceui.pixiv.pshaft.R
import sharedimage.SharedDownloads as AppUtils
import analytics.AnalyticsHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object WallpaperHelper {

    /**
     * Apply an image as the system wallpaper, offering a crop UI when the device supports it.
     *
     * Tries [WallpaperManager.getCropAndSetWallpaperIntent] first (the system crop screen lets
     * the user pick which area becomes the wallpaper). Falls back to applying the image on the
     * IO dispatcher if the crop intent cannot be created or launched.
     */
    suspend fun setWallpaper(activity: Activity, uri: Uri) {
        val manager = WallpaperManager.getInstance(activity)
        // Setting the wallpaper is disallowed for this user, so only the toast is shown and no
        // crop screen or fallback is attempted.
        if (!manager.isSetWallpaperAllowed) {
            Toasts.showToast(R.string.string_set_wallpaper_not_allowed)
            return
        }

        var cropIntent: Intent? = null
        try {
            cropIntent = manager.getCropAndSetWallpaperIntent(uri)
            // The crop screen runs in another activity and needs read access to the image at this
            // uri.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: IllegalArgumentException) {
            AnalyticsHolder.logger.logDebug()
        }

        if (cropIntent != null) {
            try {
                activity.startActivity(cropIntent)
                // Once the crop screen is shown it does the applying, so no result toast is shown
                // here.
                return
            } catch (e: Exception) {
                AnalyticsHolder.logger.logOutput()
            }
        }

        // The fallback applies the image straight away with no crop step, off the main thread.
        val success = withContext(Dispatchers.IO, CollectWorkTask(activity, uri, manager, null, 8))
        Toasts.showToast(if (success) R.string.string_set_wallpaper_done else R.string.string_set_wallpaper_failed)
    }

    /** Download an image to a file. Returns null on failure. */
    suspend fun downloadToFile(url: String): File? {
        return try {
            AppUtils.getOrCreateCacheEntry(url).fetch(RefreshCallback<File>(16)) as File?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsHolder.logger.logOutput(url)
            null
        }
    }

    /**
     * Apply the original-size image of the given illust's page at [selectPosition] as the system
     * wallpaper, via the crop UI when available. A missing URL or a failed download or write
     * ends with a toast.
     */
    suspend fun setWallpaperForItem(activity: Activity, illust: Illust, selectPosition: Int) {
        val url = FeedItem.pickUrl(selectPosition, "original", illust)
        if (url == null) {
            AnalyticsHolder.logger.logNotice(illust.id, selectPosition)
            Toasts.showToast(R.string.string_set_wallpaper_failed)
            return
        }
        val file = downloadToFile(url)
        if (file == null) {
            Toasts.showToast(R.string.string_set_wallpaper_failed)
            return
        }
        val uri: Uri
        try {
            uri = withContext(Dispatchers.IO, WallpaperWriter(this, activity, file, url, null))
        } catch (e: Throwable) {
            AnalyticsHolder.logger.logOutput(illust.id, selectPosition)
            Toasts.showToast(R.string.string_set_wallpaper_failed)
            return
        }
        setWallpaper(activity, uri)
    }
}
