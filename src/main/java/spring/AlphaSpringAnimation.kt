package spring

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import progress.ProgressListener
import progress.ProgressThresholdListener

/**
 * A spring animation of [view]'s alpha to [finalAlpha], over androidx's SpringAnimation; its update
 * and end listeners are told the alpha value.
 */
class AlphaSpringAnimation(view: View, finalAlpha: Float) {
    private val animation = SpringAnimation(view, DynamicAnimation.ALPHA, finalAlpha)
    val spring: SpringForce get() = animation.spring
    val running: Boolean get() = animation.isRunning
    val updateListeners = ArrayList<ProgressThresholdListener>()
    val endListeners = ArrayList<ProgressListener>()

    init {
        animation.addUpdateListener { _, value, _ -> updateListeners.forEach { it.onProgress(value) } }
        animation.addEndListener { _, _, value, _ -> endListeners.forEach { it.onProgress(value) } }
    }

    fun start() {
        animation.start()
    }
}
