package request

import android.widget.ImageView
import image.Image

/** An image view that requests load into, with the manager of the request that runs for it. */
class RequestTarget(@JvmField val view: ImageView) {
    @JvmField
    val requestManager = RequestManager(view)

    /** Shows the loaded [image]. */
    fun onSuccess(request: ImageRequest, image: Image) {
        view.setImageDrawable(image.asDrawable(view.resources))
    }
}
