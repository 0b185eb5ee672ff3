package request

import app.image.decode.ImageInfo
import image.Image
import resize.Resize
import source.DataFrom

/** The result of an image request that loaded: the image with its keys and how it was decoded. */
data class SuccessResult(
    @JvmField val request: ImageRequest,
    @JvmField val image: Image?,
    @JvmField val cacheKey: String,
    @JvmField val memoryCacheKey: String,
    @JvmField val resultCacheKey: String,
    @JvmField val downloadCacheKey: String,
    @JvmField val imageInfo: ImageInfo,
    @JvmField val dataFrom: DataFrom,
    @JvmField val resize: Resize,
    @JvmField val transformeds: List<String>?,
    @JvmField val extras: Map<String, String>?,
)
