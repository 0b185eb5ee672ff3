package gestures

import core.PackedPoint

/** Where the last tap on a view landed, in the view's coordinates; null before the first tap. */
class TapState {
    var lastTap: PackedPoint? = null
}
