package common

import android.graphics.Bitmap
import androidx.work.ListenableWorker
import ceui.lisa.utils.SettingsSaver
import com.bumptech.glide.Glide

/** Decodes a user's avatar for a widget: round, [targetSizePx] square. Blocks: run it off the main thread. */
class AvatarLoadBlock(
    val lifecycleScope: ListenableWorker,
    val avatarUrl: String,
    val targetSizePx: Int,
) {

    /** The avatar, or null where it could not be loaded. */
    fun loadData(): Bitmap? = try {
        Glide.with(lifecycleScope.applicationContext)
            .asBitmap()
            .load(SettingsSaver.getGlideUrl(avatarUrl))
            .circleCrop()
            .submit(targetSizePx, targetSizePx)
            .get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
