/*
 * Routes a view's raw touch events into zoom and pan gestures. Every event first goes to
 * TouchTracker, which supplies the multi-pointer focus. Moves with several pointers send a scale,
 * focus and focus delta to the holder's GestureSink. Single-pointer moves wait for the touch slop,
 * then ask canScroll whether content can move in the dominant direction; if not, the parent may
 * take over the gesture. Finger up or cancel hands a fling velocity, zero if too slow, to the end
 * listener. ACTION_DOWN resets the per-gesture fields.
 */
package gesture

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import app.db.FlagHolder
import common.SwitchLambda
import app.download.GestureSink
import app.emoji.Bridge
import app.reader.page.PositionComparator
import app.sketch.view.AbilityImageView
import core.PackedPoint

class TouchHandler(
    val view: AbilityImageView,
    val canScroll: PositionComparator,
    val gestureHolder: GestureHolder
) {
    val touchSlop: Float
    val minimumFlingVelocity: Float
    val tracker: TouchTracker
    /**
     * firstPoint anchors the slop check, lastPoint holds the previous single-pointer position, and
     * lastGesturePoint holds the last point sent to the sink.
     */
    var firstPoint: PackedPoint? = null
    var lastPoint: PackedPoint? = null
    var velocityTracker: VelocityTracker? = null
    var activePointerId: Int = -1
    var activePointerIndex: Int = 0
    var dragging: Boolean = false
    var canDrag: Boolean = true
    var lastGesturePoint: PackedPoint? = null
    var pointerCount: Int = 0
    /**
     * Reset to null on down; a null value is treated as scale 1 on multi-pointer moves.
     */
    var zoomChange: Float? = null

    init {
        val configuration = ViewConfiguration.get(view.context)
        this.touchSlop = configuration.scaledTouchSlop.toFloat()
        this.minimumFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        this.tracker = TouchTracker(view.context, Bridge(SwitchLambda(19, this)))
    }

    fun onTouchEvent(event: MotionEvent) {
        val holder = this.gestureHolder
        val onGesture = holder.endListener as GestureActionListener
        this.pointerCount = event.pointerCount
        // Masking with 255 yields the masked action: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up.
        when (255 and event.action) {
            0 -> {
                // Stops the parent from intercepting until a single-pointer drag is found to be
                // unable to scroll.
                view.parent.requestDisallowInterceptTouchEvent(true)
                this.canDrag = true
                this.dragging = false
                this.activePointerId = event.getPointerId(0)
                this.velocityTracker = VelocityTracker.obtain()
                this.velocityTracker?.addMovement(event)
                this.firstPoint = null
                this.lastGesturePoint = null
                this.zoomChange = null
                this.tracker.onTouchEvent(event)
            }
            1 -> {
                this.tracker.onTouchEvent(event)
                this.activePointerId = -1
                val velocityTracker = this.velocityTracker
                // Velocity in pixels per second counts only after a real drag. Example with a
                // minimum of 50: (30, -80) is kept because 80 ≥ 50, while (20, 10) becomes Zero.
                val velocityPacked: PackedPoint = if (velocityTracker != null) {
                    if (!this.dragging) {
                        null
                    } else {
                        velocityTracker.addMovement(event)
                        velocityTracker.computeCurrentVelocity(1000)
                        val vx = velocityTracker.xVelocity
                        val vy = velocityTracker.yVelocity
                        val packed = PackedPoint(com.bumptech.glide.c_2.b(vx, vy))
                        if (Math.max(Math.abs(packed.x), Math.abs(packed.y)) >= this.minimumFlingVelocity) packed else null
                    } ?: PackedPoint.Zero
                } else {
                    PackedPoint.Zero
                }
                this.velocityTracker?.recycle()
                this.velocityTracker = null
                // The end listener runs only if at least one gesture reached the sink since the
                // down event.
                if (this.lastGesturePoint != null) {
                    onGesture(velocityPacked)
                }
            }
            2 -> {
                this.tracker.onTouchEvent(event)
                // For several pointers the delta is the focus movement since the last dispatch.
                // While lastPoint is still set from single-finger moves, the delta is Zero, so the
                // first multi-pointer step doesn't jump from the finger to the centroid.
                if (this.pointerCount > 1) {
                    val scale = this.zoomChange ?: 1.0f
                    val focus = PackedPoint(com.bumptech.glide.c_2.b(this.tracker.focusX, this.tracker.focusY))
                    val lastPoint = this.lastGesturePoint
                    val delta = if (lastPoint != null && this.lastPoint == null) focus - lastPoint else PackedPoint.Zero
                    val pointerCount = this.pointerCount
                    (holder.flag as FlagHolder).value = true
                    (holder.gestureSink as GestureSink).onGesture(scale, focus, delta, pointerCount)
                    this.lastGesturePoint = focus
                    // Clearing lastPoint makes the next single-pointer move reseed firstPoint, so
                    // the slop is measured afresh.
                    this.lastPoint = null
                } else {
                    // A stale or -1 activePointerIndex makes getX throw; the catch falls back to
                    // the first pointer's coordinates.
                    val curX: Float = try {
                        event.getX(this.activePointerIndex)
                    } catch (exception: Exception) {
                        event.x
                    }
                    val curY: Float = try {
                        event.getY(this.activePointerIndex)
                    } catch (exception: Exception) {
                        event.y
                    }
                    val curPacked = PackedPoint(com.bumptech.glide.c_2.b(curX, curY))
                    val startPoint = this.firstPoint
                    val lastPoint = this.lastPoint
                    // The first single-pointer move only seeds firstPoint and lastPoint, so
                    // dispatch starts on a later move.
                    if (startPoint == null || lastPoint == null) {
                        this.firstPoint = curPacked
                    } else {
                        if (!this.dragging) {
                            val diff = curPacked - startPoint
                            val dx = diff.x
                            val dy = diff.y
                            // Straight-line distance from firstPoint, e.g. dx = 6 and dy = 8 give
                            // 10, which counts as dragging for a slop of 8.
                            val distance = Math.sqrt((dx * dx).toDouble() + dy * dy)
                            this.dragging = distance >= this.touchSlop
                            if (this.dragging) {
                                // The dominant axis picks the canScroll query, with a direction
                                // opposite to the finger's sign: a move of dx = +12 asks
                                // canScroll(true, -1).
                                if (Math.abs(dx) > Math.abs(dy)) {
                                    this.canDrag = if (dx == 0.0f) false else canScroll(true, if (dx > 0.0f) -1 else 1) as Boolean
                                } else {
                                    this.canDrag = if (dy == 0.0f) false else canScroll(false, if (dy > 0.0f) -1 else 1) as Boolean
                                }
                                // A lone finger that cannot scroll the content hands the gesture
                                // to the parent and clears dragging, so the next move checks the
                                // slop and canScroll again.
                                if (this.pointerCount == 1 && !this.canDrag) {
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                    this.dragging = false
                                }
                            }
                        }
                        if (this.dragging && this.canDrag) {
                            // The delta is measured from the previous move rather than from
                            // firstPoint, and the scale stays 1 for a plain drag.
                            val deltaPacked = curPacked - lastPoint
                            val pointerCount = this.pointerCount
                            (holder.flag as FlagHolder).value = true
                            (holder.gestureSink as GestureSink).onGesture(1.0f, curPacked, deltaPacked, pointerCount)
                            this.lastGesturePoint = curPacked
                            this.velocityTracker?.addMovement(event)
                        }
                    }
                    this.lastPoint = curPacked
                }
            }
            // Cancel ends the gesture like an up event but always with zero velocity.
            3 -> {
                this.tracker.onTouchEvent(event)
                this.activePointerId = -1
                this.velocityTracker?.recycle()
                this.velocityTracker = null
                if (this.lastGesturePoint != null) {
                    onGesture(PackedPoint.Zero)
                }
            }
            6 -> {
                this.tracker.onTouchEvent(event)
                val actionIndex = (event.action and 65280) shr 8
                val pointerId = event.getPointerId(actionIndex)
                if (pointerId == this.activePointerId) {
                    // If the active pointer lifts, pointer 0 becomes active, or pointer 1 when
                    // pointer 0 is the one lifting.
                    this.activePointerId = event.getPointerId(if (actionIndex != 0) 0 else 1)
                }
            }
            else -> {
                this.tracker.onTouchEvent(event)
            }
        }
        // Recomputed after every event; with no active pointer it falls back to pointer id 0.
        val foundPointerId = if (this.activePointerId != -1) this.activePointerId else 0
        this.activePointerIndex = event.findPointerIndex(foundPointerId)
    }
}
