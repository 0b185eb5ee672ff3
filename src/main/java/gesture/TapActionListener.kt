/*
 * Turns tap and long-press callbacks into view actions, choosing the action by an integer kind.
 * Kind 0 sends a single tap to the card's tap listener, or falls back to performClick. Any other
 * kind handles a long press, which fires only if the card's accumulated pan stays under the touch
 * slop on both axes. It then sets card.longPressed, and fling() checks that flag to block
 * transforms.
 */
package gesture

import android.view.MotionEvent
import android.view.ViewConfiguration
import app.sketch.view.AbilityImageView
import core.PackedPoint

class TapActionListener : (Any?) -> Any? {
    val kind: Int
    val view: AbilityImageView
    val card: SnapshotCard

    /**
     * This constructor yields kind 1, the long-press handler; the second constructor yields kind
     * 0.
     */
    constructor(view: AbilityImageView, card: SnapshotCard) {
        this.kind = 1
        this.view = view
        this.card = card
    }

    override fun invoke(input: Any?): Any? {
        val event = input as MotionEvent
        when (kind) {
            0 -> {
                val tapListener = card.tapListener
                return if (tapListener != null) {
                    tapListener.onTap(view, PackedPoint(com.bumptech.glide.c_2.b(event.x, event.y)))
                    true
                } else {
                    // Without a tap listener the result of performClick becomes the return value.
                    view.performClick()
                }
            }
            else -> {
                val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
                // Example with a slop of 8: an accumulated pan of (3, 5) allows the long press,
                // while (3, 9) suppresses it.
                if (card.accumulatedPan.x < touchSlop.toFloat()
                    && card.accumulatedPan.y < touchSlop.toFloat()
                ) {
                    val behave = card.longPressListener
                    var handled = true
                    if (behave != null) {
                        behave.onLongPress(view, PackedPoint(com.bumptech.glide.c_2.b(event.x, event.y)))
                    } else if (view.isLongClickable) {
                        view.performLongClick()
                    } else {
                        handled = false
                    }
                    // longPressed becomes true only if a listener or the view's own long click
                    // handled the press.
                    card.longPressed = handled
                }
                return Unit
            }
        }
    }

    constructor(card: SnapshotCard, view: AbilityImageView) {
        this.kind = 0
        this.card = card
        this.view = view
    }
}
