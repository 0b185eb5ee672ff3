/*
 * Turns GestureDetector callbacks into actions for the reader list, a bottom sheet drag handle or
 * a TouchTracker, with each override branching on type. Gestures that have no branch for the
 * current type fall through to the SimpleOnGestureListener defaults. For the handle, single taps,
 * long presses and down events go to the view itself. A double tap instead hides the sheet, found
 * by walking up to a CoordinatorLayout child.
 */
package app.reader.page

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import gesture.TouchTracker

/**
 * `type` picks the target: 0 is the reader, 1 the drag handle, 2 a TouchTracker.
 */
internal class GestureHandler(
    private val type: Int,
    private val target: Any
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val reader = target as PageRecyclerView
                // A tap that arrives right after a scroll is consumed only to reset the flag, so
                // it does not count as a center tap.
                if (reader.wasScrollingOnTouch) {
                    reader.wasScrollingOnTouch = false
                } else {
                    val child = reader.findChildViewUnder(e.x, e.y)
                    if (child != null) {
                        val holder = reader.getChildViewHolder(child)
                        if (holder is PageImageHolder || holder is JumpPageHolder) {
                            return false // Let the child's OnClickListener handle it natively
                        }
                    }
                    // Any other row, or space with no child under the tap, counts as a center tap.
                    reader.onCenterTap?.invoke()
                }
                return true
            }
            1 -> {
                val handle = target as BottomSheetDragHandleView
                // The handle's click action expands or collapses its sheet; the handle registers
                // it only while a sheet behavior is attached.
                return ViewCompat.performAccessibilityAction(handle, AccessibilityNodeInfoCompat.ACTION_CLICK, null)
            }
        }
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (type) {
            1 -> {
                val handle = target as BottomSheetDragHandleView
                val bsb = sheetBehaviorOf(handle)
                // Handled only when bsb is present and hideable; otherwise the default behaviour
                // applies.
                if (bsb != null && bsb.isHideable) {
                    bsb.state = BottomSheetBehavior.STATE_HIDDEN
                    return true
                }
                return super.onDoubleTap(e)
            }
            2 -> {
                val gs = target as TouchTracker
                gs.anchorX = e.x
                gs.anchorY = e.y
                gs.anchoredMode = 1
                return true
            }
        }
        return super.onDoubleTap(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        when (type) {
            1 -> {
                val handle = target as BottomSheetDragHandleView
                // The down is consumed only when the handle is clickable; this becomes
                // GestureDetector's result for the down event, so a handle that is not clickable
                // declines the gesture.
                return handle.isClickable
            }
        }
        return super.onDown(e)
    }

    override fun onLongPress(e: MotionEvent) {
        when (type) {
            1 -> {
                val handle = target as BottomSheetDragHandleView
                // Passing the touch coordinates lets a context menu, if one is shown, anchor at
                // the press point.
                handle.performLongClick(e.x, e.y)
                return
            }
        }
        super.onLongPress(e)
    }

    /** The BottomSheetBehavior of the nearest ancestor of [handle] that a CoordinatorLayout lays out with one. */
    private fun sheetBehaviorOf(handle: View): BottomSheetBehavior<*>? {
        // The walk starts at the parent, so the handle's own layout params are never checked; it
        // stops at the first behavior found, or when a parent is not a View.
        var view = handle.parent as? View
        while (view != null) {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            if (behavior is BottomSheetBehavior<*>) return behavior
            view = view.parent as? View
        }
        return null
    }
}
