package ixvero

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import mangatext.TextRegion

/** How the OCR model is loaded ([useGpu]: on an accelerator where there is one). */
class ModelLoadOptions(val useGpu: Boolean = false)

/** What a translation run ended with, as the screen reports it. */
sealed class TranslationStatus {
    class Progress(val done: Int, val total: Int) : TranslationStatus()
    object Idle : TranslationStatus()
    object OcrFailed : TranslationStatus()
    object OcrEmpty : TranslationStatus()
    object TranslateFailed : TranslationStatus()
    class Error(val error: Throwable?) : TranslationStatus()
}

/** The translation model picked in the settings; null picks the engine's default. */
object TranslateModels {
    var selected: String? = null
    fun selectModel(): String? = selected
}

/** Paints translated texts over their regions: each region is blanked and its text written in it. */
object RegionPainter {
    fun draw(canvas: Canvas, regions: List<TextRegion>, texts: Map<Int, String>) {
        val fill = Paint().apply { color = Color.WHITE }
        val ink = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        regions.forEachIndexed { i, r ->
            val left = r.cx - r.w / 2f
            val top = r.cy - r.h / 2f
            canvas.drawRect(left, top, left + r.w, top + r.h, fill)
            val text = texts[i] ?: return@forEachIndexed
            ink.textSize = (r.h / 4f).coerceIn(10f, 48f)
            // Words wrap at the region's width, one line under another from its top.
            var y = top + ink.textSize
            val line = StringBuilder()
            for (word in text.split(' ')) {
                val next = if (line.isEmpty()) word else "$line $word"
                if (line.isNotEmpty() && ink.measureText(next) > r.w) {
                    canvas.drawText(line.toString(), left, y, ink)
                    y += ink.textSize * 1.2f
                    line.setLength(0)
                    line.append(word)
                } else {
                    line.setLength(0)
                    line.append(next)
                }
            }
            if (line.isNotEmpty()) canvas.drawText(line.toString(), left, y, ink)
        }
    }
}
