package requestfactory

import app.viewer.ImageLoader
import request.ImageRequest
import request.RequestContext

/** Starts a run of [request] in [loader]. */
fun createRequestContext(loader: ImageLoader, request: ImageRequest): RequestContext =
    RequestContext(loader, request)
