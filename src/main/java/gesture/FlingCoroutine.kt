/*
 * Applies one gesture step to the engine's zoom state. It first adds the absolute pan to the
 * card's accumulated pan, then does nothing more while a long press is active. Otherwise it either
 * scales with one finger around the stored centroid, using the vertical drag, or applies a
 * combined scale and pan, each gated by the engine's enabled gesture types. It also records the
 * centroid whenever two pointers actually changed the zoom.
 */
package gesture

import app.zoomable.ZoomableEngine
import app.zoomcore.LogLevel
import core.PackedPoint
import kotlin.math.abs

suspend fun fling(
    card: SnapshotCard,
    pan: PackedPoint,
    engine: ZoomableEngine,
    pointerCount: Int,
    zoom: Float,
    centroid: PackedPoint,
) {
    val state = engine.state
    // Absolute components are added, so back-and-forth movement still grows the total;
    // TapActionListener compares this total with the touch slop before a long press may fire.
    card.accumulatedPan = card.accumulatedPan + PackedPoint(com.bumptech.glide.c_2.b(abs(pan.x), abs(pan.y)))

    val longPressed = card.longPressed
    val scaleCentroid = card.oneFingerScaleCentroid
    val oneFingerScaleEnabled = engine.isGestureTypeEnabled(4)
    val twoFingerScaleEnabled = engine.isGestureTypeEnabled(2)
    val dragEnabled = engine.isGestureTypeEnabled(1)

    engine.logger.log(LogLevel.Verbose) {
        "gesture: longPressed=$longPressed, pointerCount=$pointerCount, oneFingerScaleCentroid=$scaleCentroid, " +
            "oneFingerScale=$oneFingerScaleEnabled, twoFingerScale=$twoFingerScaleEnabled, drag=$dragEnabled"
    }

    // A long press blocks every transform, but the pan total and the log line above are already
    // updated.
    if (longPressed) return

    // Vertical pan maps to scale, e.g. pan.y = 100 gives 100/200 + 1 = 1.5 and pan.y = -100 gives
    // 0.5.
    if (oneFingerScaleEnabled && pointerCount == 1 && scaleCentroid != null) {
        card.oneFingerScaling = true
        engine.oneFingerScaleSpec.scaleCalculator
        // one-finger zoom grows with the vertical drag distance
        val scale = pan.y / 200 + 1.0f
        state.setTransformType(8)
        engine.state.animateZoom(scale, scaleCentroid, PackedPoint.Zero)
    } else {
        card.oneFingerScaling = false
        if (twoFingerScaleEnabled || dragEnabled) {
            // With drag disabled the pan is zeroed so only scaling applies; with two-finger scale
            // disabled the scale is forced to 1 so only panning applies.
            val panOffset = if (!dragEnabled) PackedPoint.Zero else pan
            val scale = if (twoFingerScaleEnabled) zoom else 1f
            state.setTransformType(8)
            engine.state.animateZoom(scale, centroid, panOffset)
        }
    }

    if (pointerCount == 2 && zoom != 1f) {
        card.lastScaleCentroid = centroid
    }
}
