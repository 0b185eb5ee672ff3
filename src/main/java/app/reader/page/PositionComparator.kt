package app.reader.page

import app.zoomable.ZoomableEngine

/**
 * Tells whether the content of [engine] can still scroll: called with a horizontal flag and a
 * direction (positive towards the end), it returns a Boolean.
 */
class PositionComparator(private val engine: ZoomableEngine) : (Boolean, Int) -> Any? {
    override fun invoke(horizontal: Boolean, direction: Int): Any? =
        engine.canScrollInDirection(direction, horizontal)
}
