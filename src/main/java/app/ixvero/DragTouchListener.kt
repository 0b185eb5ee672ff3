/*
 * Lets the user drag a view inside its parent by changing its translation. ACTION_DOWN saves the
 * raw pointer position and the view's current translation into the shared Ref holders. ACTION_MOVE
 * starts a drag once the pointer moves more than touchSlop on either axis, and from then on sets
 * the translation from those saved values. On ACTION_UP or ACTION_CANCEL after a drag, the final
 * translation goes to the callback's listener. An ACTION_UP without a drag performs a click
 * instead.
 */
package app.ixvero

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.bookmark.DragListener
import gallery.DragHandle
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue

class DragTouchListener(
    private val startX           : Ref.FloatRef,
    private val startY           : Ref.FloatRef,
    private val startTranslationX: Ref.FloatRef,
    private val startTranslationY: Ref.FloatRef,
    private val dragging         : Ref.BooleanRef,
    private val touchSlop        : Int,
    private val callback         : DragHandle,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX.element            = event.rawX
                startY.element            = event.rawY
                startTranslationX.element = v.translationX
                startTranslationY.element = v.translationY
                dragging.element          = false
                // Stops ancestors from intercepting the rest of this gesture, so a scrolling
                // parent cannot take the moves.
                v.parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen-based, so the deltas stay correct while the view
                // moves under the finger.
                val deltaX = event.rawX - startX.element
                val deltaY = event.rawY - startY.element
                // Once set, dragging stays true until the next ACTION_DOWN. With a slop of 8, a
                // move of 5 px does nothing and a later move of 10 px starts the drag.
                if (!dragging.element && (deltaX.absoluteValue > touchSlop || deltaY.absoluteValue > touchSlop)) dragging.element = true
                if (dragging .element) {
                    val parent = v.parent as? ViewGroup

                    var newX = startTranslationX.element + deltaX
                    var newY = startTranslationY.element + deltaY

                    // Keep the view inside its parent's bounds
                    if (parent != null) {
                        // A translation of -left puts the view's left edge on the parent's left
                        // edge, and width - right puts its right edge on the parent's right edge.
                        // For left 100, right 200 and width 500, the range is -100 to 300.
                        newX = newX.coerceIn(-v.left.toFloat(), (parent.width  - v.right ).toFloat())
                        newY = newY.coerceIn(-v.top .toFloat(), (parent.height - v.bottom).toFloat())
                    }

                    v.translationX = newX
                    v.translationY = newY
                    return true
                }
                // Moves inside the slop are still consumed, so this view keeps the gesture.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging.element) {
                    (callback.listener as DragListener).onDragEnd(v.translationX, v.translationY)
                    return true
                }
                // An ACTION_CANCEL without a drag ends quietly, with no click.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    v.performClick()
                    return true
                }
                return true
            }
        }
        // Other actions, such as a second pointer going down, are not handled here.
        return false
    }
}
