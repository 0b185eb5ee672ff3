package common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ceui.lisa.activities.Shaft
import kotlin.math.ceil
import scaling.Alignment

/**
 * The application context and the app-wide short messages (toasts) shown through it, from any
 * thread.
 */
object AppContext {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = Shaft.sContext

    /** Same as [getContext]. */
    @JvmStatic
    fun get(): Context = Shaft.sContext

    /** Shows [message] in a short toast, posting it to the main thread when called off it. */
    @JvmStatic
    fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show() }
        }
    }

    /** Shows the string [resId] in a short toast. */
    @JvmStatic
    fun showToast(@StringRes resId: Int) {
        showToast(getContext().getString(resId))
    }

    /** Same as [showToast]. */
    @JvmStatic
    fun toast(message: String?) {
        showToast(message)
    }

    /** Same as [showToast]. */
    @JvmStatic
    fun showMessage(message: String?) {
        showToast(message)
    }

    /** Tells that the link [url] could not be opened. */
    @JvmStatic
    fun showLinkError(url: String?) {
        showToast("Cannot open link: " + (url ?: ""))
    }

    /** The fragment whose view holds [view]; throws IllegalStateException when there is none. */
    @JvmStatic
    fun findFragment(view: View): Fragment = FragmentManager.findFragment(view)

    /** [value] rounded up to an int. */
    @JvmStatic
    fun toIntCeil(value: Float): Int = ceil(value.toDouble()).toInt()

    /** [alignment] with start and end swapped when [rtl] is set. */
    @JvmStatic
    fun resolveAlignment(alignment: Alignment, rtl: Boolean): Alignment =
        if (rtl) Alignment(-alignment.horizontalBias, alignment.verticalBias) else alignment

    @JvmStatic
    fun isStartX(alignment: Alignment): Boolean = alignment.horizontalBias == -1f

    @JvmStatic
    fun isEndX(alignment: Alignment): Boolean = alignment.horizontalBias == 1f

    @JvmStatic
    fun isStartY(alignment: Alignment): Boolean = alignment.verticalBias == -1f

    @JvmStatic
    fun isEndY(alignment: Alignment): Boolean = alignment.verticalBias == 1f
}
