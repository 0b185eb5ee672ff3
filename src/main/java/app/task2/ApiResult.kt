package app.task2

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Loads the emoji font of a downloadable-font [request] for EmojiCompat (emoji2's font-request
 * metadata loader; [TaskRunnable] kind 0 runs the load and tells [callback]).
 */
class ApiResult(context: Context, private val request: FontRequest) {
    val context: Context = context.applicationContext
    val lock = Any()
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    /** The first font that the provider answers for [request]; throws when it answers an error. */
    fun loadFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /** Ends the load: the callback is dropped. */
    fun release() {
        synchronized(lock) { callback = null }
    }
}
