package app.listeners

import android.view.View
import app.zoomable.ZoomableEngine

/**
 * A view attach listener whose work is set by kind: 7 stops a zoom engine's animations when its
 * view leaves the window.
 */
class AttachStateListener(val kind: Int, val target: Any?) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            7 -> (target as ZoomableEngine).stopAllAnimations()
        }
    }
}
