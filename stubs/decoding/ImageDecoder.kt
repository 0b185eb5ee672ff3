// Stand-in for the zoom view library's region decoder interface and its image source (not served
// here): a decoder of an image's regions that is closed when its tiles are no longer needed, and
// the source whose bytes it reads.
package decoding

import engine.EngineRequest
import okio.Source
import subsampling.EngineSubsamplingRequest
import subsampling.ImageSize

interface ImageDecoder : AutoCloseable {
    override fun close()

    companion object {
        /** The source of [subsamplingImage]'s tiles; [boostSize] is the full image's size. */
        fun buildImageSource(subsamplingImage: EngineSubsamplingRequest, boostSize: ImageSize): EngineRequest =
            subsamplingImage.source
    }
}

/** An image's bytes, opened anew for each reader. */
interface ImageSource {
    val source: Opener

    fun interface Opener {
        fun openSource(): Source
    }
}
