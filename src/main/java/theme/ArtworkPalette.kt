package theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.graphics.ColorUtils

/**
 * The colours of the artwork screen's floating controls, from the theme's primary colour: the
 * [accentColor] of their icons and the [elevation] colour of their pill backgrounds.
 */
class ArtworkPalette(val accentColor: Int, val nightMode: Boolean) {

    /** A tint of the accent over white by day, a shade of it over black by night. */
    @JvmField
    val elevation: Int = ColorUtils.blendARGB(accentColor, if (nightMode) 0xFF000000.toInt() else 0xFFFFFFFF.toInt(), 0.88f)

    /** The accent at a fifth of its opacity: the ripple over themed rows and buttons. */
    val rippleColor: Int = ColorUtils.setAlphaComponent(accentColor, 0x33)

    /** A pill of [elevation] with corners of [radius] px. */
    fun createBackground(radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        drawable.setColor(elevation)
        return drawable
    }

    companion object {
        /** The palette of [context]'s theme (colorPrimary) and night mode. */
        @JvmStatic
        fun of(context: Context): ArtworkPalette {
            val value = TypedValue()
            context.theme.resolveAttribute(ceui.pixiv.pshaft.R.attr.colorPrimary, value, true)
            val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            return ArtworkPalette(value.data, night)
        }
    }
}
