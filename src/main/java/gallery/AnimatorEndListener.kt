/*
 * Serves five animation targets from one listener class, picked by the integer kind. Kind 0 runs a
 * stored function at an uncancelled end, 1 updates a scroll indicator, 2 settles or resets a drag
 * layout, 3 shows or hides a view, and 4 drives a fab animator's visibility and state. The
 * cancelled flag links the callbacks: for kinds 0, 1 and 4 the cancel callback sets it, and the
 * end callback reads it to choose between the completed and interrupted paths.
 */
package gallery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import drag.DragLayout
import fab.FabAnimator
import scroll.ScrollIndicator

// Animator callbacks for several kinds of targets; [kind] selects the target and behaviour.
class AnimatorEndListener : AnimatorListenerAdapter {

    private val kind: Int
    /**
     * For kinds 2 and 3 this is set only by the constructor and fixes the behaviour; for kinds 0,
     * 1 and 4 onAnimationCancel sets it.
     */
    private var cancelled: Boolean = false
    private val target: Any

    constructor(kind: Int, view: View, cancelled: Boolean) : super() {
        this.kind = kind
        this.cancelled = cancelled
        this.target = view
    }

    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Shorthand for kind 1 with a scroll indicator, starting uncancelled.
     */
    constructor(v: ScrollIndicator) : super() {
        this.kind = 1
        this.target = v
        this.cancelled = false
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                // For kind 3 the flag comes from the constructor: true makes the view visible at
                // start, and the end callback then leaves it visible.
                if (cancelled) {
                    val itv = target as View
                    itv.visibility = View.VISIBLE
                }
            }
            4 -> {
                val helper = target as FabAnimator
                helper.view.internalSetVisibility(View.VISIBLE, false)
                helper.animState = 1
                helper.currentAnimator = animation
                // Clearing the flag stops a cancel from an earlier run of this listener from
                // skipping the hide at end.
                cancelled = false
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> { cancelled = true }
            1 -> { cancelled = true }
            4 -> { cancelled = true }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                if (!cancelled) {
                    (target as () -> Any?)()
                }
            }
            1 -> {
                val viewV = target as ScrollIndicator
                if (cancelled) {
                    // The flag is cleared so the next run starts uncancelled; nothing else changes
                    // on a cancelled end.
                    cancelled = false
                } else {
                    // An animated value of exactly 0f means the indicator finished hiding, so its
                    // state returns to 0; any other end value leaves it shown in state 2 and
                    // redraws the recycler view.
                    if ((viewV.showHideAnimator.animatedValue as Float) == 0f) {
                        viewV.animationState = 0
                        viewV.setState(0)
                    } else {
                        viewV.animationState = 2
                        viewV.recyclerView.invalidate()
                    }
                }
            }
            2 -> {
                val holder = target as DragLayout
                // For kind 2 the flag comes only from the constructor, since cancel is not handled
                // for this kind.
                if (cancelled) {
                    val dragView = holder.dragView
                    holder.settleTo(dragView)
                } else {
                    holder.reset()
                }
                holder.invalidate()
            }
            3 -> {
                if (!cancelled) {
                    val viewItv = target as View
                    viewItv.visibility = View.INVISIBLE
                }
            }
            else -> {
                // Any end clears the animator reference and state, cancelled or not, but only an
                // uninterrupted run hides the view.
                val helper = target as FabAnimator
                helper.animState = 0
                helper.currentAnimator = null
                if (!cancelled) {
                    helper.view.internalSetVisibility(View.INVISIBLE, false)
                }
            }
        }
    }
}
