package util

import android.content.res.Resources
import android.view.View

/** Small view helpers: dp to px and click wiring from a function. */
object ViewUtils {

    /** [value] dp in pixels at the system density, rounded. */
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Calls [action] with the view on each click. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }
}
