package gesture

import android.view.View
import app.engine.ApiResult
import app.zoomable.ZoomableEngine
import core.PackedPoint
import geometry.Offsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.exp
import kotlin.math.hypot

/**
 * The touch state of one zoomable view: what the current touch has done so far (pan summed per
 * axis, long press, double tap, one-finger scale), the tap and long-press listeners, and the
 * [scope] that its animations run in.
 */
class SnapshotCard(val scope: CoroutineScope) {

    /** Takes a single tap at a point of the view. */
    fun interface TapListener {
        fun onTap(view: View, point: PackedPoint)
    }

    /** Takes a long press at a point of the view. */
    fun interface LongPressListener {
        fun onLongPress(view: View, point: PackedPoint)
    }

    var tapListener: TapListener? = null
    var longPressListener: LongPressListener? = null

    /** Set once a long press was handled; the rest of the touch transforms nothing. */
    var longPressed: Boolean = false
    var doubleTapped: Boolean = false
    /** Where a one-finger scale is centred, or null when the touch is no one-finger scale. */
    var oneFingerScaleCentroid: PackedPoint? = null
    var oneFingerScaling: Boolean = false
    /** The centroid of the last two-finger step that changed the scale. */
    var lastScaleCentroid: PackedPoint? = null
    /** The absolute moves of this touch summed per axis. */
    var accumulatedPan: PackedPoint = PackedPoint.Zero

    /**
     * Ends a touch: the gesture bit comes off the engine's state and, when the touch was a drag
     * (no long press, double tap or one-finger scale) and dragging is enabled, the content goes on
     * moving at [velocity] (pixels per second), slowing down until it stops, meets the edges, or
     * an animation stop or a new gesture step takes the animation bit away.
     */
    suspend fun startFling(engine: ZoomableEngine, velocity: PackedPoint) {
        val state = engine.state
        state.setTransformType(state.continuousTransformType and ApiResult.GESTURE.inv())
        if (longPressed || doubleTapped || oneFingerScaling || !engine.isGestureTypeEnabled(1)) return
        var vx = velocity.x
        var vy = velocity.y
        if (hypot(vx, vy) < MIN_VELOCITY) return
        state.setTransformType(state.continuousTransformType or ApiResult.ANIMATE_SCALE)
        var last = System.nanoTime()
        while (state.continuousTransformType and ApiResult.ANIMATE_SCALE != 0) {
            delay(FRAME_MILLIS)
            if (state.continuousTransformType and ApiResult.ANIMATE_SCALE == 0) return
            val now = System.nanoTime()
            val seconds = (now - last) / 1_000_000_000f
            last = now
            val before = state.transform
            state.animateZoom(1f, PackedPoint.Zero, PackedPoint(Offsets.pack(vx * seconds, vy * seconds)))
            val decay = exp(-FRICTION * seconds)
            vx *= decay
            vy *= decay
            if (state.transform == before || hypot(vx, vy) < MIN_VELOCITY) break
        }
        state.setTransformType(state.continuousTransformType and ApiResult.ANIMATE_SCALE.inv())
    }

    companion object {
        private const val FRAME_MILLIS = 16L
        /** Velocity lost per second, as the exponent of the decay: about 95% in one second. */
        private const val FRICTION = 3f
        /** Pixels per second under which the content stops. */
        private const val MIN_VELOCITY = 50f
    }
}
