package app.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Reads the pictures of a subject highlight (the image and its subject mask) from files, at most [maxSide] pixels a side. */
class HighlightSource(private val maxSide: Int = 2048) {

    /** The picture at [path], scaled down by a power of two until it fits; null when it cannot be read. */
    fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
