package intercept

import android.net.Uri
import android.webkit.MimeTypeMap
import app.image.decode.DecodeResult
import app.image.decode.ImageInfo
import com.bumptech.glide.Glide
import common.Size
import image.DrawableImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.ImageRequest
import request.RequestContext
import resize.Resize
import source.DataFrom

/**
 * Runs an image request through [interceptors] from [index] on; after the last one the image is
 * read and decoded. [kind] 1 is the chain of request interceptors.
 */
class InterceptorChain(
    @JvmField val requestContext: RequestContext,
    @JvmField val interceptors: List<Any>,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) {
    /** The request that this step works on. */
    var request: ImageRequest = requestContext.request
        private set

    suspend fun proceed(request: ImageRequest): Result<DecodeResult> {
        if (index < interceptors.size) {
            val next = InterceptorChain(requestContext, interceptors, index + 1, kind)
            next.request = request
            return (interceptors[index] as RequestInterceptor).intercept(next)
        }
        return runCatching { load(request) }
    }

    /** Reads and decodes the image of [request] on the IO dispatcher. */
    private suspend fun load(request: ImageRequest): DecodeResult {
        val uri = request.uri.value
        val drawable = withContext(Dispatchers.IO) {
            Glide.with(request.context).load(uri).submit().get()
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val scheme = Uri.parse(uri).scheme
        val dataFrom = if (scheme == "http" || scheme == "https") DataFrom.NETWORK else DataFrom.LOCAL
        return DecodeResult(
            DrawableImage(drawable), ImageInfo(Size(width, height), mimeType), dataFrom,
            Resize(width, height), null, null
        )
    }
}
