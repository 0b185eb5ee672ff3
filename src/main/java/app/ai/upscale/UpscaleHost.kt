package app.ai.upscale

import android.view.View

/** The view a zoom engine drives: it is redrawn on each transform change and gives the layout direction. */
class UpscaleHost(val view: View) {
    val isLtr: Boolean
        get() = view.layoutDirection != View.LAYOUT_DIRECTION_RTL

    fun invalidate() {
        view.invalidate()
    }
}
