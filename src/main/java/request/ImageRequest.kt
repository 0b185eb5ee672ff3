package request

import android.content.Context
import app.viewer.TaskGroup

/**
 * One request to the image loader: the image to load ([uri]) and where it goes ([target]), who is
 * told of its progress ([listener]), the lifecycle that it follows ([lifecycleResolver]) and the
 * components that it adds to the loader's own ([componentRegistry]).
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val uri: Lazy<String>,
    @JvmField val target: RequestTarget?,
    @JvmField val listener: RequestListener? = null,
    @JvmField val lifecycleResolver: LifecycleResolver = LifecycleResolver.of(context),
    @JvmField val componentRegistry: TaskGroup? = null,
) {
    /** The options of the request: the transformations applied to its image after decoding. */
    var options: imaging.ImageOptions = imaging.ImageOptions()

    /** Extra values of the request, named in its key; null for none. */
    var parameters: Parameters? = null

    /** How the download, result and memory caches serve the request. */
    var downloadCachePolicy: cache.CachePolicy = cache.CachePolicy.ENABLED
    var resultCachePolicy: cache.CachePolicy = cache.CachePolicy.ENABLED
    var memoryCachePolicy: cache.CachePolicy = cache.CachePolicy.ENABLED

    /** The target size, how closely it is met and how the image is fitted into it. */
    var size: SizeResolver = SizeResolver("OriginSize")
    var precision: PrecisionDecider = PrecisionDecider("Fixed(LESS_PIXELS)")
    var scale: ScaleDecider = ScaleDecider("Fixed(CENTER_CROP)")

    /** The key that names the request in logs and caches: its uri with its options (SwitchSupplier kind 9). */
    val key: String
        get() = app.ui.support.SwitchSupplier(9, this)() as String
}
