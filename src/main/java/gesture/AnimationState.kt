package gesture

import android.view.View
import android.view.animation.Interpolator
import app.task2.TaskRunnable

/**
 * A value animated from [from] to [to] over [duration] ms on [view]'s frames
 * ([app.task2.TaskRunnable] kind 5, one frame per run).
 */
class AnimationState(
    val view: View,
    val from: Float,
    val to: Float,
    val duration: Long,
    val interpolator: Interpolator,
    val valueListener: ValueListener,
    val finishListener: GestureListener,
) {
    fun interface ValueListener {
        fun update(value: Float)
    }

    var isRunning = false
    var startTime = 0L
    val frameCallback: Runnable = TaskRunnable(5, this)
}
