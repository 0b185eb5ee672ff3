/*
 * Tracks the focus point and finger span across pointers and decides when a scale gesture is in
 * progress. On each move during scaling it invokes the listener's SwitchLambda with itself. A
 * stylus with the button pressed enters an anchored mode: the focus stays at the press point and
 * the span uses only vertical spread. Begin, end and pointer changes reset the span baseline. A
 * scale begins only after the span moves more than spanSlop from that baseline.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import common.SwitchLambda
import app.emoji.Bridge
import app.reader.page.GestureHandler
import kotlin.math.abs

class TouchTracker(context: Context, listener: Bridge) {
    val listener: Bridge
    val spanSlop: Int
    val minSpan: Int
    var initialSpan: Float = 0.0f
    var anchorX: Float = 0.0f
    var anchorY: Float = 0.0f
    var anchoredMode: Int = 0
    var gestureDetector: GestureDetector? = null
    var eventAboveAnchor: Boolean = false
    var gestureDetectorEnabled: Boolean = false
    var focusX: Float = 0.0f
    var focusY: Float = 0.0f
    var stylusScaleEnabled: Boolean = false
    var currentSpan: Float = 0.0f
    var previousSpan: Float = 0.0f
    var inProgress: Boolean = false

    init {
        this.listener = listener
        // The span slop is twice the touch slop, and minSpan equals it.
        this.spanSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
        this.minSpan = this.spanSlop
        val targetSdkVersion = context.applicationInfo.targetSdkVersion
        if (targetSdkVersion > 18) {
            this.gestureDetectorEnabled = true
            if (this.gestureDetector == null) {
                this.gestureDetector = GestureDetector(context, GestureHandler(2, this), null)
            }
        }
        if (targetSdkVersion > 22) {
            this.stylusScaleEnabled = true
        }
    }

    fun isActive(): Boolean {
        return this.anchoredMode != 0
    }

    fun onTouchEvent(event: MotionEvent) {
        var handled = true
        event.eventTime
        val action = event.actionMasked
        if (this.gestureDetectorEnabled) {
            this.gestureDetector!!.onTouchEvent(event)
        }
        val pointerCount = event.pointerCount
        // 32 is the stylus primary button
        val buttonPressed = event.buttonState and 32 != 0
        // Anchored mode ends as soon as the stylus button is released, even while still touching.
        val shouldEnd = (this.anchoredMode == 2 && !buttonPressed)
        val isEndEvent = (action == 1 || action == 3 || shouldEnd)
        // Down and end events clear scaling and anchored state; end events return before focus or
        // span are updated.
        if (action == 0 || isEndEvent) {
            if (this.inProgress) {
                this.inProgress = false
                this.initialSpan = 0.0f
                this.anchoredMode = 0
            } else if (isActive() && isEndEvent) {
                this.inProgress = false
                this.initialSpan = 0.0f
                this.anchoredMode = 0
            }
            if (isEndEvent) {
                return
            }
        }
        // Anchored mode starts only when stylus scaling is enabled, the button is pressed and no
        // scale is running.
        if (!this.inProgress && this.stylusScaleEnabled && !isActive() && !isEndEvent && buttonPressed) {
            this.anchorX = event.x
            this.anchorY = event.y
            this.anchoredMode = 2
            this.initialSpan = 0.0f
        }
        // Down, pointer down (5), pointer up (6) and button release all reset the span baseline
        // below.
        val isFirstPointerDown = (action == 0 || action == 6 || action == 5 || shouldEnd)
        val isLastPointerRemoved = action == 6
        val removedPointerIndex = if (isLastPointerRemoved) event.actionIndex else -1
        // On pointer up the lifting pointer is left out, e.g. 3 pointers with one lifting are
        // averaged as 2.
        val effectivePointerCount = if (isLastPointerRemoved) pointerCount - 1 else pointerCount

        val centroidX: Float
        val centroidY: Float
        if (isActive()) {
            centroidX = this.anchorX
            centroidY = this.anchorY
            // In anchored mode the focus is pinned at the anchor, and eventAboveAnchor records
            // whether this event lies above it.
            this.eventAboveAnchor = event.y < centroidY
        } else {
            var sumX = 0.0f
            var sumY = 0.0f
            for (idx in 0 until pointerCount) {
                if (removedPointerIndex != idx) {
                    sumX += event.getX(idx)
                    sumY += event.getY(idx)
                }
            }
            centroidX = sumX / effectivePointerCount.toFloat()
            centroidY = sumY / effectivePointerCount.toFloat()
        }

        var dxSum = 0f
        var dySum = 0f
        for (idx in 0 until pointerCount) {
            if (removedPointerIndex != idx) {
                dxSum += Math.abs(event.getX(idx) - centroidX)
                dySum += Math.abs(event.getY(idx) - centroidY)
            }
        }
        // Doubling the mean deviation recovers finger spacing: pointers at x = 100 and 300 have
        // centroid 200, dxSum 200, and meanDx = 2*200/2 = 200.
        val meanDx = 2.0f * dxSum / effectivePointerCount
        val meanDy = 2.0f * dySum / effectivePointerCount
        val distance = if (!isActive()) Math.hypot(meanDx.toDouble(), meanDy.toDouble()).toFloat() else meanDy

        val wasInProgress = this.inProgress
        this.focusX = centroidX
        this.focusY = centroidY

        // Scaling stops when the span falls below minSpan or the pointer set changes; initialSpan
        // takes the current span so a restart needs new movement.
        if (!isActive() && this.inProgress && (distance < this.minSpan || isFirstPointerDown)) {
            this.inProgress = false
            this.initialSpan = distance
        }
        if (isFirstPointerDown) {
            this.currentSpan = distance
            this.previousSpan = distance
            this.initialSpan = distance
        }
        val effectiveSlop = if (isActive()) this.spanSlop else this.minSpan
        // Scaling starts when the span is at least the slop and either a scale was already running
        // or the span moved past spanSlop; e.g. with spanSlop 16, 100 to 120 differs by 20 and
        // starts it.
        if (!this.inProgress && distance >= effectiveSlop && (wasInProgress || abs(distance - this.initialSpan) > this.spanSlop)) {
            this.currentSpan = distance
            this.previousSpan = distance
            this.inProgress = true
        }
        // previousSpan is updated only after the listener runs, so the listener sees both the
        // current and the previous span.
        if (action == 2) {
            this.currentSpan = distance
            if (this.inProgress) {
                (this.listener.unwrap as SwitchLambda).invoke(this)
                handled = true
            }
            if (handled) {
                this.previousSpan = this.currentSpan
            }
        }
    }
}
