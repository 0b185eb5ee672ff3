package app.color

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Color arithmetic for the themed palettes built from the theme's primary color: alpha, blends
 * toward white or black, HSL lightness, saturation and hue changes, and a contrast guard.
 * Colors are packed ARGB ints; fractions run from 0 to 1.
 */
object ColorTools {

    /** The minimum contrast ratio of readable text (WCAG AA for normal text). */
    private const val MIN_CONTRAST = 4.5

    /** The color with its alpha set to [alpha] (0 transparent, 1 opaque). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, Math.round(alpha.coerceIn(0f, 1f) * 255f))

    /** The color blended toward white by [fraction]. */
    @JvmStatic
    fun lighten(color: Int, fraction: Float): Int =
        blend(color, Color.WHITE, fraction)

    /** The color blended toward black by [fraction]. */
    @JvmStatic
    fun darken(color: Int, fraction: Float): Int =
        blend(color, Color.BLACK, fraction)

    /** The color blended toward white by [fraction]; 0.96 gives a faint tint of the color. */
    @JvmStatic
    fun tintTowardWhite(color: Int, fraction: Float): Int = lighten(color, fraction)

    /** Same as [tintTowardWhite]. */
    @JvmStatic
    fun mixWithWhite(color: Int, fraction: Float): Int = lighten(color, fraction)

    /** Same as [tintTowardWhite]. */
    @JvmStatic
    fun towardWhite(color: Int, fraction: Float): Int = lighten(color, fraction)

    /** The color with its HSL lightness set to [lightness]. */
    @JvmStatic
    fun withLightness(color: Int, lightness: Float): Int =
        editHsl(color) { it[2] = lightness.coerceIn(0f, 1f) }

    /** Same as [withLightness]. */
    @JvmStatic
    fun adjustLightness(color: Int, lightness: Float): Int = withLightness(color, lightness)

    /** The color darkened (or lightened) to the HSL lightness [lightness]. */
    @JvmStatic
    fun darkenTo(color: Int, lightness: Float): Int = withLightness(color, lightness)

    /** The color lightened (or darkened) to the HSL lightness [lightness]. */
    @JvmStatic
    fun lightenTo(color: Int, lightness: Float): Int = withLightness(color, lightness)

    /**
     * The color with its HSL lightness moved the [fraction] of the way to full lightness, so 0.96
     * leaves a faint tint.
     */
    @JvmStatic
    fun scaleLightness(color: Int, fraction: Float): Int =
        editHsl(color) { it[2] = it[2] + (1f - it[2]) * fraction.coerceIn(0f, 1f) }

    /** The color with its HSL saturation set to [saturation]. */
    @JvmStatic
    fun withSaturation(color: Int, saturation: Float): Int =
        editHsl(color) { it[1] = saturation.coerceIn(0f, 1f) }

    /** Same as [withSaturation]. */
    @JvmStatic
    fun adjustSaturation(color: Int, saturation: Float): Int = withSaturation(color, saturation)

    /** The color with its HSL saturation multiplied by [factor]. */
    @JvmStatic
    fun scaleSaturation(color: Int, factor: Float): Int =
        editHsl(color) { it[1] = (it[1] * factor).coerceIn(0f, 1f) }

    /** The color with its saturation cut to the [factor] of what it was. */
    @JvmStatic
    fun desaturate(color: Int, factor: Float): Int = scaleSaturation(color, factor)

    /** The color with its hue turned by [degrees] around the color wheel. */
    @JvmStatic
    fun rotateHue(color: Int, degrees: Float): Int =
        editHsl(color) { it[0] = ((it[0] + degrees) % 360f + 360f) % 360f }

    /** Same as [rotateHue]. */
    @JvmStatic
    fun shiftHue(color: Int, degrees: Float): Int = rotateHue(color, degrees)

    /**
     * [foreground] made readable on [background]: while their contrast is below 4.5:1 it is
     * stepped toward white on a dark background ([darkBackground]) or toward black on a light one.
     */
    @JvmStatic
    fun ensureContrast(foreground: Int, background: Int, darkBackground: Boolean): Int {
        val opaqueBackground = ColorUtils.setAlphaComponent(background, 255)
        val target = if (darkBackground) Color.WHITE else Color.BLACK
        var color = ColorUtils.setAlphaComponent(foreground, 255)
        var step = 0
        while (step < 20 && ColorUtils.calculateContrast(color, opaqueBackground) < MIN_CONTRAST) {
            color = ColorUtils.blendARGB(color, target, 0.1f)
            step++
        }
        if (ColorUtils.calculateContrast(color, opaqueBackground) < MIN_CONTRAST) {
            color = target
        }
        return ColorUtils.setAlphaComponent(color, Color.alpha(foreground))
    }

    /** Same as [ensureContrast]. */
    @JvmStatic
    fun readableOn(foreground: Int, background: Int, darkBackground: Boolean): Int =
        ensureContrast(foreground, background, darkBackground)

    /** The color's RGB blended toward [target] by [fraction], keeping the color's alpha. */
    private fun blend(color: Int, target: Int, fraction: Float): Int =
        ColorUtils.setAlphaComponent(
            ColorUtils.blendARGB(color, target, fraction.coerceIn(0f, 1f)),
            Color.alpha(color)
        )

    private inline fun editHsl(color: Int, edit: (FloatArray) -> Unit): Int {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        edit(hsl)
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), Color.alpha(color))
    }
}
