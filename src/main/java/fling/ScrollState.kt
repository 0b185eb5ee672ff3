package fling

import app.task2.TaskRunnable

/**
 * A fling of an image view ([app.task2.TaskRunnable] kind 4, one frame per run): the OverScroller
 * [scroller] moves, [offsetListener] (a gallery.Scroller) is told each offset, [finishListener]
 * (a gesture.GestureListener) the end; [view] is the image view that the frames are posted on.
 */
class ScrollState(val scroller: Any, val view: Any, val offsetListener: Any, val finishListener: Any) {
    var isFlinging = false
    val frameCallback: Any = TaskRunnable(4, this)
}
