/*
 * Wraps an ImageSource as an ImageDecoder backed by Android's BitmapRegionDecoder, reading the
 * source's bytes through a buffered input stream. initDecoder opens the stream and the decoder
 * once and keeps both in fields, and close recycles the decoder and closes the stream. decoderLazy
 * instead builds a decoder over its own freshly opened stream. sourceLazy defers building an image
 * source from the subsampling request, using imageSize as the boost size. Equality and hashing use
 * only the request and the source.
 */
package app.subsampling

import android.graphics.BitmapRegionDecoder
import android.os.Build

import decoding.ImageDecoder
import subsampling.ImageSize
import subsampling.EngineSubsamplingRequest as SubsamplingImage

import okio.buffer

import decoding.ImageSource

import java.io.BufferedInputStream

class RegionDecoderImageSource(
    val subsamplingImage: SubsamplingImage,
    val imageSource: ImageSource,
    imageSize: ImageSize,
) : ImageDecoder {

    /**
     * bufferedStream is assigned before the decoder is created, so it can be set while
     * regionDecoder is still null.
     */
    var bufferedStream: BufferedInputStream? = null
    var regionDecoder: BitmapRegionDecoder? = null

    val decoderLazy = lazy { createRegionDecoder() }

    val sourceLazy = lazy {
        ImageDecoder.buildImageSource(
            subsamplingImage = subsamplingImage,
            boostSize = imageSize,
        )
    }

    fun initDecoder() {
        // Returns early only when both fields are set, so a call after a failed attempt opens a
        // new stream.
        if (bufferedStream != null && regionDecoder != null) return

        val inputStream = imageSource.source.openSource().buffer().inputStream()
        val bufferedStream = inputStream.buffered()
        this.bufferedStream = bufferedStream

        // On failure the stream is closed and the decoder error is rethrown. A RuntimeException
        // from close is rethrown in its place, while other close exceptions are ignored. On
        // success the decoder is stored.
        runCatching { createRegionDecoder(bufferedStream) }
            .onFailure { exception ->
                try {
                    bufferedStream.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
                throw exception
            }
            .onSuccess { regionDecoder = it }
    }

    override fun close() {
        // A null field skips its step, and exceptions from closing the stream follow the same rule
        // as in initDecoder.
        regionDecoder?.recycle()
        val stream = bufferedStream
        if (stream != null) {
            try {
                stream.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (ignored: Exception) {
            }
        }
    }

    private fun createRegionDecoder(
        bufferedStream: BufferedInputStream = imageSource.source.openSource().buffer().inputStream().buffered(),
    ): BitmapRegionDecoder {
        // Android S and later use the single-argument newInstance, and older versions use the
        // deprecated overload with isShareable set to false. The non-null assertion throws if
        // newInstance returns null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BitmapRegionDecoder.newInstance(bufferedStream)!!
        } else {
            @Suppress("DEPRECATION")
            BitmapRegionDecoder.newInstance(bufferedStream, false)!!
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as RegionDecoderImageSource
        if (subsamplingImage != other.subsamplingImage) return false
        if (imageSource != other.imageSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields compared in equals with the usual multiplier of 31.
        var result = subsamplingImage.hashCode()
        result = 31 * result + imageSource.hashCode()
        return result
    }

    override fun toString(): String =
        "AndroidRegionDecoder(subsamplingImage=$subsamplingImage, imageSource=$imageSource)"
}
