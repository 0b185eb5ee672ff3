/*
 * Either styles a view's background or posts a runnable for a side or bottom sheet, chosen by
 * constructor. The attribute constructor builds a rectangle GradientDrawable and keeps autoRadius
 * on only when no radius was given, so updateCornerRadius can size corners from the view later.
 * The sheet constructors keep a behavior and a runnable, and onSlide posts that runnable on the
 * sheet's view.
 */
package ui.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.j0_2
import androidx.lifecycle.u0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetParts
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetParts
import ui.attrs.Styleables
import kotlin.math.min

/**
 * Depending on [kind]: posts a settle runnable for a side sheet (0) or a bottom sheet (1), or
 * (2) builds a rounded, stroked [GradientDrawable] from attributes and installs it as a view's
 * background.
 */
class SheetCornerHelper {
    /**
     * Values are 0 side sheet, 1 bottom sheet, 2 background; behavior and callback hold different
     * types per kind.
     */
    val kind: Int
    val behavior: Any
    val callback: Any

    /**
     * For kind 2, it means the radius follows the view size; for kinds 0 and 1, it marks that the
     * runnable was posted.
     */
    var autoRadius = false
    var strokeWidth = 0

    /**
     * Build the rounded [GradientDrawable] from the given attributes and install it as the
     * view's background, preserving the view's padding.
     */
    constructor(
        view: View,
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defaultAutoRadius: Boolean,
        defaultStrokeWidth: Int
    ) {
        kind = 2
        callback = view
        behavior = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
        autoRadius = defaultAutoRadius
        val a = context.obtainStyledAttributes(attrs, Styleables.ROUND_BACKGROUND, defStyleAttr, 0)
        try {
            // Attributes are read by index: 0 fill, 1 stroke color, 2 stroke width, 3 auto radius,
            // 4 uniform radius, 5–8 corners.
            autoRadius = a.getBoolean(3, defaultAutoRadius)
            strokeWidth = a.getDimensionPixelSize(2, defaultStrokeWidth)

            val fillColor = a.getColorStateList(0)
            if (fillColor != null) (behavior as GradientDrawable).setColor(fillColor)

            val strokeColor = a.getColorStateList(1)
            val width = strokeWidth
            // Without both a positive width and a color, the stroke is reset to zero and
            // transparent.
            if (width > 0 && strokeColor != null) {
                (behavior as GradientDrawable).setStroke(width, strokeColor)
            } else {
                (behavior as GradientDrawable).setStroke(0, ColorStateList.valueOf(Color.TRANSPARENT))
            }

            val topLeft = a.getDimensionPixelSize(7, 0)
            val topRight = a.getDimensionPixelSize(8, 0)
            val bottomLeft = a.getDimensionPixelSize(5, 0)
            val bottomRight = a.getDimensionPixelSize(6, 0)
            // Per-corner radii win over the uniform radius, and either one turns autoRadius off.
            // cornerRadii takes x,y pairs clockwise from top-left, so topLeft 8 alone gives
            // [8,8,0,0,0,0,0,0].
            if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
                autoRadius = false
                (behavior as GradientDrawable).cornerRadii = floatArrayOf(
                    topLeft.toFloat(), topLeft.toFloat(),
                    topRight.toFloat(), topRight.toFloat(),
                    bottomRight.toFloat(), bottomRight.toFloat(),
                    bottomLeft.toFloat(), bottomLeft.toFloat()
                )
            } else {
                val radiusSize = a.getDimensionPixelSize(4, 0)
                if (radiusSize > 0) {
                    autoRadius = false
                    (behavior as GradientDrawable).cornerRadius = radiusSize.toFloat()
                }
            }
        } finally {
            // Done in finally so the TypedArray is released even if a read throws.
            a.recycle()
        }

        // Setting a background can change a view's padding, so the four values are saved first and
        // restored after.
        val paddingLeft = view.paddingLeft
        val paddingTop = view.paddingTop
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        view.background = behavior as GradientDrawable
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    constructor(sideSheet: SideSheetBehavior<*>) {
        kind = 0
        behavior = sideSheet
        callback = u0_2(19, this)
    }

    constructor(bottomSheet: BottomSheetBehavior<*>) {
        kind = 1
        behavior = bottomSheet
        callback = j0_2(24, this)
    }

    /**
     * Returns early while the sheet has no view. Otherwise it stores target and posts callback for
     * the next animation frame; while autoRadius stays true, later calls only update strokeWidth.
     */
    fun onSlide(target: Int) {
        when (kind) {
            0 -> {
                val sheet = behavior as SideSheetBehavior<*>
                if (SideSheetParts.view(sheet) == null) return
                strokeWidth = target
                if (!autoRadius) {
                    SideSheetParts.view(sheet)!!.postOnAnimation(callback as u0_2)
                    autoRadius = true
                }
            }
            else -> {
                val sheet = behavior as BottomSheetBehavior<*>
                if (BottomSheetParts.view(sheet) == null) return
                strokeWidth = target
                if (!autoRadius) {
                    BottomSheetParts.view(sheet)!!.postOnAnimation(callback as j0_2)
                    autoRadius = true
                }
            }
        }
    }

    /**
     * With autoRadius on, the radius is half the shorter side: w 200, h 48 gives 24, for fully
     * rounded ends.
     */
    fun updateCornerRadius(w: Int, h: Int) {
        if (!autoRadius) return
        (behavior as GradientDrawable).cornerRadius = min(w, h) / 2f
    }
}
