package app.block

import android.graphics.drawable.Drawable

/** A user's tag search: the row look that its list shares, and the tag picked. */
class TagSearchStore(
    val countBackground: Drawable.ConstantState?,
    val palette: Palette,
    /** Row backgrounds by corners: bit 1 first row, bit 2 last row. */
    val rowBackgrounds: Array<Drawable.ConstantState?>,
    val onTagClick: (TagRow.Tag) -> Unit,
) {
    class Palette(val tagCountColor: Int)
}
