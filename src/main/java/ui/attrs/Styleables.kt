package ui.attrs

import ceui.pixiv.pshaft.R

/** The attribute sets that the app's views read. */
object Styleables {
    /** The rounded, stroked background of [ui.sheet.SheetCornerHelper] (res: RoundBackground). */
    @JvmField
    val ROUND_BACKGROUND: IntArray = R.styleable.RoundBackground
}
