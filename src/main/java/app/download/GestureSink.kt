package app.download

import core.PackedPoint

/**
 * Takes one step of a touch gesture: the scale change (1 for none), the focus point, the move
 * since the last step, and the number of pointers down.
 */
interface GestureSink {
    fun onGesture(scale: Float, centroid: PackedPoint, pan: PackedPoint, pointerCount: Int)
}
