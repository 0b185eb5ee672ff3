package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import common.Size
import okio.buffer
import request.ImageRequest
import source.DataSource

/** Reads the size and type of [request]'s image from [dataSource] and decodes it with BitmapFactory. */
class BitmapDecodeHelper(@JvmField val request: ImageRequest, @JvmField val dataSource: DataSource) {

    /** The image's size and mime type, read from its header only. */
    val imageInfo: ImageInfo by lazy {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        dataSource.openSource().buffer().inputStream().use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw DecodeException("Invalid image size: ${options.outWidth}x${options.outHeight}. '${request.key}'")
        }
        ImageInfo(Size(options.outWidth, options.outHeight), options.outMimeType ?: "")
    }

    /** The whole image, decoded at 1/[sampleSize] of its size on each side. */
    fun decode(sampleSize: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize.coerceAtLeast(1)
        return dataSource.openSource().buffer().inputStream().use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw DecodeException("BitmapFactory returned null. '${request.key}'")
    }
}
