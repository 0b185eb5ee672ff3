/*
 * Maps a catalog font id to a Typeface, caching one instance per resolved font id, style and
 * fake-bold flag in a process-wide concurrent map. Unknown ids fall back to the catalog default
 * and share its cache entries.
 */
package app.richtext

import android.content.Context
import android.graphics.Typeface
import app.reader.settings.ReaderFontCatalog
import java.util.concurrent.ConcurrentHashMap

object FontCache {
    private val typefaceCache = ConcurrentHashMap<String, Typeface>()

    fun getTypeface(
        @Suppress("UNUSED_PARAMETER") context: Context?,
        fontId: String,
        style: Int,
        isFake: Boolean
    ): Typeface {
        val font = ReaderFontCatalog.fonts.find { it.id == fontId } ?: ReaderFontCatalog.DEFAULT_FONT
        val cacheKey = "${font.id}|$style|$isFake"
        return typefaceCache.getOrPut(cacheKey) {
            val family = font.builtInFamily
            val base = when {
                font.isSystem -> Typeface.DEFAULT
                family != null -> Typeface.create(family, Typeface.NORMAL)
                else -> Typeface.DEFAULT
            }
            // Fake bold is synthesized from the regular base face.
            if (isFake) Typeface.create(base, Typeface.BOLD) else base
        }
    }
}
