/*
 * Handles layout changes for several kinds of view, with `kind` choosing both the branch that runs
 * and the type that `target` is cast to. Kind 0 repaints an overlay panel's shadow and enlarges
 * its content view, kind 1 refreshes a page, kind 2 narrows padding in an overflowing row, kind 3
 * posts a carousel task on resize, and any other kind re-requests insets when the height changes.
 * A `target` that does not match its kind throws `ClassCastException`.
 */
package app.layout

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.databinding.MainBaseBinding
import app.dialog.DialogUtils
import app.download.PageFragment
import app.overlay.OverlayPanel
import app.task2.TaskRunnable
import androidx.core.view.ViewCompat
import ceui.lisa.activities.MainActivity
import com.google.android.material.carousel.CarouselLayoutManager
import kotlin.math.max
import kotlin.math.min

class LayoutChangeHandler(
    val kind: Int,
    val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val panel = target as OverlayPanel
                val content = panel.contentView
                panel.shadowView.let { shadow ->
                    if (shadow.visibility == View.VISIBLE) {
                        // The shadow is repainted only while visible, with bounds reset to the
                        // shadow view's current drawing rectangle.
                        panel.shadowDrawable?.let { drawable ->
                            drawable.bounds = Rect().also { shadow.getDrawingRect(it) }
                            drawable.drawOn(shadow, null)
                        }
                    }
                }
                // Grow the content view so it covers the body including its margins
                val params = panel.bodyView.getLayoutParams() as FrameLayout.LayoutParams
                // For example, margins of 8 and 8 on a body 300 wide give a width of 316.
                val width = params.leftMargin + params.rightMargin + right - left
                val height = params.bottomMargin + params.topMargin + bottom - top
                // `-2` is the `LayoutParams` value for `WRAP_CONTENT`, so only wrap-width content
                // under width mode 1 is resized.
                if (panel.widthMode == 1 && panel.contentWidth == -2) {
                    val cp = content.getLayoutParams() as FrameLayout.LayoutParams
                    var changed = false
                    if (panel.contentWidth == -2 && content.measuredWidth != width) {
                        // With width 316, `maxWidth` 500, panel width 400 and `sidePadding` 20,
                        // min(500, 360) is 360, so the width becomes max(316, 360) = 360.
                        cp.width = max(width, min(panel.maxWidth, panel.measuredWidth - panel.sidePadding * 2))
                        changed = true
                    }
                    // Height only ever grows here and is never reduced.
                    if (content.measuredHeight < height) {
                        cp.height = height
                        changed = true
                    }
                    // New params are set only when a dimension changed, so a relayout is not
                    // requested on every callback.
                    if (changed) content.setLayoutParams(cp)
                }
            }

            1 -> {
                val fragment = target as PageFragment
                fragment.refreshPage()
            }

            2 -> {
                val viewport = target as Context
                val row = view as LinearLayout
                val lastView = row.getChildAt(row.childCount - 1)
                // Shrink the horizontal padding of all children when the row overflows
                if (lastView != null && lastView.right > right - left) {
                    // Padding drops by 3dp from the last child's current left padding and is
                    // clamped at zero; vertical padding is cleared.
                    var padding = lastView.getPaddingLeft() - DialogUtils.dpToPx(viewport, 3)
                    if (padding < 0) padding = 0
                    for (i in 0..<row.childCount) {
                        row.getChildAt(i).setPadding(padding, 0, padding, 0)
                    }
                }
            }

            3 -> {
                val layoutManager = target as CarouselLayoutManager
                // Pure moves with unchanged size are ignored.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // The task is posted, so it runs after the current layout pass rather than
                    // inside it.
                    view!!.post(TaskRunnable(6, layoutManager))
                }
            }

            else -> {
                val context = target as MainActivity
                if (bottom - top != oldBottom - oldTop) {
                    ViewCompat.requestApplyInsets((context.binding as MainBaseBinding).contentFrame)
                }
            }
        }
    }
}
