package result

import android.graphics.Bitmap

/** What an image request fetched and decoded, as ImageViewTarget takes it. */
interface ImageResult

/** A decoded bitmap. */
class BitmapResult(@JvmField val bitmap: Bitmap) : ImageResult

/** Nothing to show. */
object EmptyResult : ImageResult
