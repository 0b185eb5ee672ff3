package tasks

import android.graphics.drawable.Drawable
import app.viewer.ImageLoader
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.ImageRequest

/**
 * The body that the image loader runs for one request (kind 8, the one that its callers start):
 * the image is read and decoded on the IO dispatcher, then shown in the request's target on the
 * loader's main dispatcher. The result is the decoded drawable.
 */
class SuspendBlock(
    @JvmField val loader: ImageLoader,
    @JvmField val request: ImageRequest,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val drawable: Drawable = withContext(Dispatchers.IO) {
            Glide.with(request.context).load(request.uri.value).submit().get()
        }
        request.target?.view?.setImageDrawable(drawable)
        return drawable
    }
}
