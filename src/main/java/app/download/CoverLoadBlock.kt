package app.download

import android.graphics.Bitmap
import androidx.work.ListenableWorker
import app.network.response.Illust
import ceui.lisa.utils.SettingsSaver
import com.bumptech.glide.Glide

/**
 * Decodes an illust's cover for a widget, cropped to [targetImgWidth] by [targetImgHeight] px;
 * [targetSize] is the caller's avatar size, kept as given. Blocks: run it off the main thread.
 */
class CoverLoadBlock(
    val lifecycleScope: ListenableWorker,
    val illust: Illust,
    val targetSize: Int,
    val targetImgWidth: Int,
    val targetImgHeight: Int,
) {

    /** The cover, or null where the illust has no image or it could not be loaded. */
    fun loadData(): Bitmap? {
        val urls = illust.imageUrls ?: return null
        val url = urls.large ?: urls.medium ?: urls.squareMedium ?: return null
        return try {
            Glide.with(lifecycleScope.applicationContext)
                .asBitmap()
                .load(SettingsSaver.getGlideUrl(url))
                .centerCrop()
                .submit(targetImgWidth, targetImgHeight)
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
