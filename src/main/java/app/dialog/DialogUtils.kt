package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import com.google.gson.JsonParser
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import java.io.Closeable
import kotlin.math.roundToInt

/** Small helpers of the dialogs and views: dp conversions, icons, parsing and releasing. */
object DialogUtils {

    /** [dp] in pixels of [context]'s display, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPxInt(context, dp)

    /** [dp] in pixels of [context]'s display, rounded. */
    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = dpToPxFloat(context, dp.toFloat()).roundToInt()

    /** [dp] in pixels of [context]'s display. */
    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The width of a dialog's border: 1dp, at least one pixel. */
    @JvmStatic
    fun strokeWidth(context: Context): Int = maxOf(1, dpToPxInt(context, 1))

    /** Whether [ch] is whitespace (Java's whitespace or a Unicode space separator). */
    @JvmStatic
    fun isWhitespace(ch: Char): Boolean = Character.isWhitespace(ch) || Character.isSpaceChar(ch)

    /** Packs [x] and [y] into one long, x in the high 32 bits and y in the low, as float bits. */
    @JvmStatic
    fun toOffset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Releases [subscription]: disposes, cancels or closes it, whichever it supports. */
    @JvmStatic
    fun dispose(subscription: Any?) {
        when (subscription) {
            is DisposableHandle -> subscription.dispose()
            is Job -> subscription.cancel()
            is ReceiveChannel<*> -> subscription.cancel()
            is AutoCloseable -> subscription.close()
            is Closeable -> subscription.close()
        }
    }

    /** The app's launcher icon drawn into a bitmap of its own size, or null if it has none. */
    @JvmStatic
    fun getLauncherBitmap(context: Context): Bitmap? {
        val icon = context.packageManager.getApplicationIcon(context.applicationInfo) ?: return null
        val width = if (icon.intrinsicWidth > 0) icon.intrinsicWidth else dpToPxInt(context, 48)
        val height = if (icon.intrinsicHeight > 0) icon.intrinsicHeight else dpToPxInt(context, 48)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        icon.setBounds(0, 0, width, height)
        icon.draw(canvas)
        return bitmap
    }

    /** The "id" of the illust stored as JSON in [illustJson], or 0 if it has none or is not JSON. */
    @JvmStatic
    fun parseIllustId(illustJson: String?): Long {
        if (illustJson.isNullOrEmpty()) return 0L
        return try {
            val element = JsonParser.parseString(illustJson)
            if (!element.isJsonObject) return 0L
            val id = element.asJsonObject.get("id")
            if (id == null || !id.isJsonPrimitive) 0L else id.asLong
        } catch (e: RuntimeException) {
            0L
        }
    }
}
