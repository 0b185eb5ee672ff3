package tagedit

import android.content.Context
import androidx.core.graphics.ColorUtils
import ceui.pixiv.pshaft.R
import theme.ArtworkPalette

/**
 * The colours of the tag editor's chips, from the theme's accent ([ArtworkPalette]): a reader's
 * tag is filled with a tint of the accent and outlined in it, a work's own tag is grey.
 */
class TagChipPalette(context: Context) {
    private val base = ArtworkPalette.of(context)

    /** The accent: a reader's tag's text and delete mark. */
    val accent: Int = base.accentColor

    /** The fill of a reader's tag. */
    val accentFill: Int = base.elevation

    /** The outline of a reader's tag: the accent at half strength. */
    val accentStroke: Int = ColorUtils.setAlphaComponent(base.accentColor, 0x80)

    /** The fill of a work's own tag. */
    val surfaceFill: Int = if (base.nightMode) 0xFF2C2C30.toInt() else context.getColor(R.color.v3_surface_2)

    /** The outline of a work's own tag. */
    val outlineStroke: Int = if (base.nightMode) 0xFF3A3A40.toInt() else 0xFFDDDDE3.toInt()

    /** The colour of a tag's translation beside its name. */
    val secondaryText: Int = context.getColor(R.color.v3_text_3)
}
