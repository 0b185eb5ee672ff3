/*
 * Turns an emoji resource id into a Bitmap, or null where BitmapFactory cannot decode it.
 */
package comment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes an emoji's drawable. */
object EmojiLoader {
    @JvmStatic
    fun loadBitmap(context: Context, resource: Int): Bitmap? = BitmapFactory.decodeResource(context.resources, resource)
}
