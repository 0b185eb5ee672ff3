package ceui.pixiv.ui.upscale

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Shows a picture ([sourceBitmap]) with its subject picked out: [maskBitmap], a dark layer with the
 * subject cut out of it, fades in ([revealAnimator]) and then breathes ([pulseAnimator]).
 */
class SubjectHighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var sourceBitmap: Bitmap? = null
    var maskBitmap: Bitmap? = null

    private var maskAlpha = 0f
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dest = RectF()

    val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(0.55f, 0.35f).apply {
        duration = 1200L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { maskAlpha = it.animatedValue as Float; invalidate() }
    }

    val revealAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 0.55f).apply {
        duration = 500L
        addUpdateListener { maskAlpha = it.animatedValue as Float; invalidate() }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (maskBitmap != null) pulseAnimator.start()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val source = sourceBitmap ?: return
        // The picture is fitted into the view and centred; the mask is drawn over the same area.
        val scale = minOf(width / source.width.toFloat(), height / source.height.toFloat())
        val w = source.width * scale
        val h = source.height * scale
        dest.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        paint.alpha = 255
        canvas.drawBitmap(source, null, dest, paint)
        val mask = maskBitmap ?: return
        paint.alpha = (maskAlpha * 255).toInt()
        canvas.drawBitmap(mask, null, dest, paint)
    }

    override fun onDetachedFromWindow() {
        revealAnimator.cancel()
        pulseAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
