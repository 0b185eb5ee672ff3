package target

import android.view.View
import request.RequestManager

/** Where an image request puts its image; told when it goes on or off screen. */
interface Target {
    fun setVisible(visible: Boolean)
}

/**
 * The request manager of one view, kept in the view's tag (ImageViewTarget): when the view leaves
 * the window, the request that runs for it is cancelled.
 */
class HitSpan(view: View) : View.OnAttachStateChangeListener {
    @JvmField
    val requestManager = RequestManager(view)

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        requestManager.currentJob?.cancel()
    }
}
