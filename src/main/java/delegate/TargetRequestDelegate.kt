package delegate

import android.view.View
import app.viewer.ImageLoader
import kotlinx.coroutines.Job
import request.ImageRequest
import request.RequestTarget

/**
 * The delegate of a request that loads into a view: besides the lifecycle, the view leaving its
 * window cancels the request.
 */
class TargetRequestDelegate(loader: ImageLoader, request: ImageRequest, target: RequestTarget, job: Job) :
    RequestDelegate(loader, request, target, job) {

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            onViewAttachedChanged(true)
        }

        override fun onViewDetachedFromWindow(v: View) {
            onViewAttachedChanged(false)
        }
    }

    override fun prepare() {
        wasAttached = target!!.view.isAttachedToWindow
        target!!.view.addOnAttachStateChangeListener(attachListener)
    }

    override fun finish() {
        target!!.view.removeOnAttachStateChangeListener(attachListener)
        super.finish()
    }

    override fun onViewAttachedChanged(attached: Boolean) {
        // A request whose view was attached and then left the window is no longer wanted; a view
        // that is not attached yet keeps its request.
        if (!attached && wasAttached) {
            job.cancel(null)
        }
        wasAttached = attached
    }

    private var wasAttached = false
}
