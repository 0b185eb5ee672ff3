package artwork

import android.view.View

/** Visual effects (animations, fades, offsets) applied to views. */
object ViewEffects {
    /** Stops any running animation on [view] and puts its alpha, offsets and scale back. */
    @JvmStatic
    fun clear(view: View) {
        view.animate().cancel()
        view.clearAnimation()
        view.alpha = 1.0f
        view.translationX = 0.0f
        view.translationY = 0.0f
        view.scaleX = 1.0f
        view.scaleY = 1.0f
    }
}
