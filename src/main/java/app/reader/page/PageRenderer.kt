/*
 * Holds paints and drawing helpers in a companion object, so every caller shares the same Paint
 * instances and sees any change made to them. drawBackground fills a whole canvas either with a
 * bitmap through a shader or with the page style's background color. It sets the shader on the
 * shared fill paint and clears it again afterwards. fitBitmapRect only computes where a bitmap
 * should go inside a cell for a given scale mode and leaves the drawing to the caller.
 */
package app.reader.page

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.reader.model.ScaleMode
import app.reader.style.PageStyle

/**
 * Shared paints and drawing helpers for page rendering.
 */
internal abstract class PageRenderer {

    companion object {
        /**
         * No anti-alias flag; drawBackground changes this paint's shader and color on every call.
         */
        val fillPaint = Paint().apply { style = Paint.Style.FILL }
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 30f
            textAlign = Paint.Align.CENTER
        }
        val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.5f
        }
        val frameStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        val alignPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        /** Fill the canvas with [bitmap], or with the background color of [style] when there is none. */
        fun drawBackground(canvas: Canvas, width: Int, height: Int, style: PageStyle, bitmap: Bitmap?) {
            if (bitmap != null) {
                // With CLAMP tiling the bitmap is drawn at its own size from the canvas origin,
                // and any area beyond its edges repeats its edge pixels.
                fillPaint.shader = bitmap.let {
                    BitmapShader(
                        it,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                }
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
                // Cleared so later fills with this shared paint use its color rather than the last
                // bitmap.
                fillPaint.shader = null
                return
            }
            fillPaint.color = style.backgroundColor
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        }

        /** Calculate the bounds of [bitmap] within [l,t,r,b] according to [scaleMode]. */
        fun fitBitmapRect(bitmap: Bitmap, l: Float, t: Float, r: Float, b: Float, scaleMode: ScaleMode): RectF {
            val cellRect = RectF(l, t, r, b)
            return when (scaleMode) {
                ScaleMode.FIT -> {
                    // The smaller ratio keeps the whole bitmap inside the cell: a 400x100 bitmap
                    // in a 200x100 cell gets scale 0.5, becomes 200x50, and is placed 25 below the
                    // cell top.
                    val scale = minOf(
                        cellRect.width() / bitmap.width,
                        cellRect.height() / bitmap.height
                    )
                    val w = bitmap.width * scale
                    val h = bitmap.height * scale
                    val x = cellRect.left + (cellRect.width() - w) / 2f
                    val y = cellRect.top + (cellRect.height() - h) / 2f
                    RectF(x, y, x + w, y + h)
                }

                ScaleMode.NONE -> {
                    // Centered at its natural size; a bitmap larger than the cell gets a negative
                    // offset and extends past the cell on both sides.
                    val x = cellRect.left + (cellRect.width() - bitmap.width) / 2f
                    val y = cellRect.top + (cellRect.height() - bitmap.height) / 2f
                    RectF(x, y, x + bitmap.width, y + bitmap.height)
                }

                // The cell itself is returned, so the bitmap takes the cell's shape and its aspect
                // ratio is not kept.
                ScaleMode.WIDTH -> {
                    // Stretch to fill, keep cell bounds
                    cellRect
                }
            }
        }
    }
}
