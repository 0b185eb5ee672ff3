package app.bitmap

import android.graphics.Bitmap

/** Gives bitmaps for decoded frames and takes them back. */
interface BitmapPool {
    fun createFrame(w: Int, h: Int, config: Bitmap.Config): Bitmap

    fun createBitmapFallback(w: Int, h: Int, config: Bitmap.Config): Bitmap

    fun release(bitmap: Bitmap)

    fun release()

    fun trimTo(level: Int)
}
