/*
 * Draws rounded placeholder blocks with a light band sweeping across them while content loads.
 * Each size change asks the subclass's layoutBlocks for the blocks and rebuilds the sheen gradient
 * at 0.6 of the width. onDraw shifts that gradient by the clock, paints each block in a faint
 * theme color with the sheen over it, and schedules another frame while the view is shown.
 * onVisibilityChanged restarts that loop when the view becomes visible.
 */
package app.network.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.ColorUtils

/** One rounded placeholder block of a skeleton screen. */
data class SkeletonBlock(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val radius: Float,
)

/**
 * A loading placeholder: rounded blocks, laid out by the subclass for the view's size, with a
 * sheen sweeping across them for as long as the view is shown.
 */
abstract class SkeletonShimmerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    protected val density: Float = resources.displayMetrics.density

    private val blocks = ArrayList<SkeletonBlock>()
    private val blockPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sheenPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sheenMatrix = Matrix()
    private val rect = RectF()
    private val baseColor: Int
    private var sheen: LinearGradient? = null
    private var sheenWidth = 0f

    init {
        var foreground = Color.GRAY
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.colorForeground, value, true)) {
            // A nonzero resourceId means the attribute names a color resource; otherwise data
            // holds the color itself.
            foreground = if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        }
        // An alpha of 0x14 (20 of 255) keeps the blocks faint whatever the theme's foreground is.
        baseColor = ColorUtils.setAlphaComponent(foreground, 0x14)
        blockPaint.color = baseColor
    }

    /** Adds to [out] the blocks of a view [width] by [height] pixels. */
    protected abstract fun layoutBlocks(width: Float, height: Float, out: ArrayList<SkeletonBlock>)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blocks.clear()
        // A zero width or height leaves the list empty, so nothing is drawn.
        if (w > 0 && h > 0) {
            layoutBlocks(w.toFloat(), h.toFloat(), blocks)
        }
        sheenWidth = w * 0.6f
        // The highlight doubles the base alpha: 0x14 becomes 0x28, capped at 255.
        val highlight = ColorUtils.setAlphaComponent(baseColor, minOf(255, Color.alpha(baseColor) * 2))
        // coerceAtLeast(1f) gives the gradient a nonzero length when the width is 0.
        sheen = LinearGradient(
            0f, 0f, sheenWidth.coerceAtLeast(1f), 0f,
            intArrayOf(Color.TRANSPARENT, highlight, Color.TRANSPARENT),
            floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        ).also { sheenPaint.shader = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first size change there is no gradient, so nothing is drawn.
        val gradient = sheen ?: return
        val t = (SystemClock.uptimeMillis() % SHEEN_MS) / SHEEN_MS.toFloat()
        // The band moves from just off the left edge to the right edge every 1400 ms. With width
        // 1000, sheenWidth is 600, and t = 0.5 puts it at -600 + 0.5 × 1600 = 200.
        sheenMatrix.setTranslate(-sheenWidth + t * (width + sheenWidth), 0f)
        gradient.setLocalMatrix(sheenMatrix)
        for (block in blocks) {
            rect.set(block.left, block.top, block.left + block.width, block.top + block.height)
            canvas.drawRoundRect(rect, block.radius, block.radius, blockPaint)
            canvas.drawRoundRect(rect, block.radius, block.radius, sheenPaint)
        }
        // Stops scheduling frames while the view or an ancestor is hidden.
        if (isShown) {
            postInvalidateOnAnimation()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Redraws so that onDraw starts scheduling frames again.
        if (visibility == VISIBLE) {
            invalidate()
        }
    }

    companion object {
        private const val SHEEN_MS = 1400L

        fun block(left: Float, top: Float, width: Float, height: Float, radius: Float): SkeletonBlock =
            SkeletonBlock(left, top, width, height, radius)
    }
}
