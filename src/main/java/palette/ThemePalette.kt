package palette

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.graphics.ColorUtils

/**
 * Colours derived from the theme's [primary] colour for a day or a night ([isDark]) screen: the
 * card surfaces, pills and texts of themed lists and the refresh indicator.
 */
class ThemePalette(val primary: Int, val isDark: Boolean) {

    /** The primary colour itself, for accents and subtitles. */
    val accent: Int = primary

    /** Texts in the accent colour ([accent]). */
    val accentText: Int get() = accent

    /** A faint tint of the primary over white by day, over black by night. */
    val surface: Int = ColorUtils.blendARGB(primary, if (isDark) BLACK else WHITE, if (isDark) 0.82f else 0.92f)

    /** Titles: near white by night, near black by day, both tinted by the primary. */
    val titleText: Int = ColorUtils.blendARGB(primary, if (isDark) WHITE else BLACK, 0.85f)

    /** Text on a primary pill: white on a dark primary, a deep shade of it on a light one. */
    val badgeText: Int = if (ColorUtils.calculateLuminance(primary) < 0.5) WHITE
        else ColorUtils.blendARGB(primary, BLACK, 0.6f)

    val indicatorColor: Int = primary

    val indicatorBackground: Int = surface

    /** A card of [surface] with a [strokeWidth] px outline of the primary and [radius] px corners. */
    fun cardBackground(strokeWidth: Int, radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        drawable.setColor(surface)
        drawable.setStroke(strokeWidth, ColorUtils.setAlphaComponent(primary, 0x40))
        return drawable
    }

    /** A pill of the primary with [radius] px corners. */
    fun pillBackground(radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        drawable.setColor(primary)
        return drawable
    }

    companion object {
        private const val WHITE = -1
        private const val BLACK = 0xFF000000.toInt()

        /** The palette of [context]'s theme (colorPrimary) and night mode. */
        @JvmStatic
        fun of(context: Context): ThemePalette {
            val value = TypedValue()
            context.theme.resolveAttribute(ceui.pixiv.pshaft.R.attr.colorPrimary, value, true)
            val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            return ThemePalette(value.data, night)
        }
    }
}
