package delegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.viewer.ImageLoader
import kotlinx.coroutines.Job
import request.ImageRequest
import request.RequestTarget

/**
 * Ties a running image request ([job]) to the lifecycle that it follows: the request is cancelled
 * when the lifecycle is destroyed. [finish] lets go of the lifecycle when the request ends.
 */
abstract class RequestDelegate(
    @JvmField val loader: ImageLoader,
    @JvmField val request: ImageRequest,
    @JvmField val target: RequestTarget?,
    @JvmField val job: Job,
) : DefaultLifecycleObserver {

    /** The lifecycle that the request follows, once it is resolved. */
    @JvmField
    var lifecycle: Lifecycle? = null

    /** Called before the request waits for its lifecycle. */
    abstract fun prepare()

    /** Called once when the request has ended, whichever way. */
    open fun finish() {
        lifecycle?.removeObserver(this)
    }

    /** Told whether the target's view is attached to a window. */
    abstract fun onViewAttachedChanged(attached: Boolean)

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel(null)
        finish()
    }
}
