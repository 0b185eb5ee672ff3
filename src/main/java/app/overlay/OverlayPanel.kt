package app.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel laid over the screen: [bodyView] sits inside [contentView], with [shadowView] under it
 * showing [shadowDrawable]. With [widthMode] 1 and a wrap-content [contentWidth], the content view
 * is sized from the body (LayoutChangeHandler kind 0), at most [maxWidth] and the panel's width
 * less [sidePadding] on each side.
 */
open class OverlayPanel(context: Context) : FrameLayout(context) {
    lateinit var contentView: View
    lateinit var bodyView: View
    lateinit var shadowView: View
    var shadowDrawable: ShadowDrawable? = null
    var widthMode = 0
    var contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    var maxWidth = Int.MAX_VALUE
    var sidePadding = 0

    /** The shadow under the panel's body. */
    open class ShadowDrawable : GradientDrawable() {
        /** Draws on [canvas]; with no canvas, becomes [view]'s background (drawn with it). */
        fun drawOn(view: View, canvas: Canvas?) {
            if (canvas != null) draw(canvas) else view.background = this
        }
    }
}
