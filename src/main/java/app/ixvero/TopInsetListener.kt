/*
 * Sets a view's top margin to the status-bar inset plus 8 dp, scaled by the given density, and
 * returns the insets unchanged.
 */
package app.ixvero

import android.view.View
import android.widget.FrameLayout
import app.ui.view.s_2
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the view's top margin 8 dp below the top system inset.
 */
internal class TopInsetListener(private val density: Float) :
    s_2 {
    override fun j(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // Views with any other layout params type are left untouched.
        val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            val newTopMargin = statusBarHeight + (8f * density).toInt()
            // The params are reassigned only on change; for example, a 24 px inset at density 2
            // gives a 40 px margin.
            if (layoutParams.topMargin != newTopMargin) {
                layoutParams.topMargin = newTopMargin
                view.layoutParams = layoutParams
            }
        }
        return insets
    }
}
