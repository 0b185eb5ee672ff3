package viewutil

import android.view.View

object Views {
    /** Puts [view] back to no transform: full opacity, no translation, scale 1. */
    @JvmStatic
    fun reset(view: View) {
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
