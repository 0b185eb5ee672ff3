/*
 * Sets each covered line's height to targetHeight pixels. Mode 0 rescales ascent and descent and
 * skips zero-height metrics; any other mode pins the box to 0..targetHeight with the baseline at
 * its top.
 */
package app.richtext

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

class LineHeightFitSpan(
    val targetHeight: Int,
    val mode: Int // 0 = ratio, otherwise fixed
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int,
        top: Int, bottom: Int, fm: Paint.FontMetricsInt
    ) {
        when (mode) {
            0 -> {
                val oldHeight = fm.descent - fm.ascent
                if (oldHeight > 0) {
                    // Both edges use the same ratio: ascent -30, descent 10 and target 60 give
                    // ratio 1.5, descent 15 and ascent -45.
                    val ratio = targetHeight.toFloat() / oldHeight.toFloat()
                    val newDescent = (fm.descent * ratio).roundToInt()
                    fm.descent = newDescent
                    fm.ascent = newDescent - targetHeight
                    fm.top = fm.ascent
                    fm.bottom = fm.descent
                }
            }
            else -> {
                fm.ascent = 0
                fm.top = 0
                fm.descent = targetHeight
                fm.bottom = targetHeight
            }
        }
    }
}
