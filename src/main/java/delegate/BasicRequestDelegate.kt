package delegate

import app.viewer.ImageLoader
import kotlinx.coroutines.Job
import request.ImageRequest
import request.RequestTarget

/** The delegate of a request without a view: only the lifecycle can cancel it. */
class BasicRequestDelegate(loader: ImageLoader, request: ImageRequest, target: RequestTarget?, job: Job) :
    RequestDelegate(loader, request, target, job) {

    override fun prepare() {
        // Nothing to set up: the request has no view to watch.
    }

    override fun onViewAttachedChanged(attached: Boolean) {
        // Without a view there is no attachment to follow.
    }
}
