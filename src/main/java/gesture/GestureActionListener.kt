/*
 * Turns gesture callbacks into work on a SnapshotCard and ZoomableEngine, choosing the action by
 * an integer kind fixed at construction. Kind 0 resets all per-gesture card state and stops
 * animations. Kind 1 handles a double tap by switching scale at the tapped content point. Any
 * other kind takes a velocity and starts a fling. Both kind 1 and the fling kinds work in
 * coroutines on the card's scope, so invoke returns without waiting for them.
 */
package gesture

import android.view.MotionEvent
import app.zoomable.ZoomableEngine
import core.PackedPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GestureActionListener : (Any?) -> Any? {
    val kind: Int
    val engine: ZoomableEngine
    val card: SnapshotCard

    /**
     * This constructor always yields kind 1, the double-tap handler; the other constructor takes
     * the kind explicitly.
     */
    constructor(engine: ZoomableEngine, card: SnapshotCard) {
        this.kind = 1
        this.engine = engine
        this.card = card
    }

    override fun invoke(input: Any?): Any? {
        val card = this.card
        when (kind) {
            // Clears every per-gesture flag, centroid and pan total so the next gesture starts
            // from a clean card; stopping animations is dispatched to the main thread.
            0 -> {
                card.longPressed = false
                card.doubleTapped = false
                card.oneFingerScaleCentroid = null
                card.oneFingerScaling = false
                card.lastScaleCentroid = null
                card.accumulatedPan = PackedPoint.Zero
                val engine = this.engine
                card.scope.launch(Dispatchers.Main) { engine.stopAllAnimations() }
                return Unit
            }
            1 -> {
                val event = input as MotionEvent
                val target = engine
                // A double tap is ignored while one-finger scaling or a long press is in progress,
                // yet true is returned either way.
                if (target.isGestureTypeEnabled(8) && !card.oneFingerScaling && !card.longPressed) {
                    card.doubleTapped = true
                    val touchPoint = PackedPoint(com.bumptech.glide.c_2.b(event.x, event.y))
                    // Touch coordinates are converted to content coordinates before switchScale
                    // runs in the card's scope.
                    val contentPoint = target.state.touchPointToContentPoint(touchPoint)
                    card.scope.launch { target.switchScale(contentPoint) }
                }
                return true
            }
            else -> {
                // Every kind other than 0 and 1 expects a PackedPoint velocity, which TouchHandler
                // passes on finger up or cancel.
                val velocity = input as PackedPoint
                val engine = this.engine
                card.scope.launch { card.startFling(engine, velocity) }
                return Unit
            }
        }
    }

    constructor(card: SnapshotCard, engine: ZoomableEngine, kind: Int) {
        this.kind = kind
        this.card = card
        this.engine = engine
    }
}
