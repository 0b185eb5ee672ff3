/*
 * Sets a view's bottom padding to a fixed extra amount plus the bottom system-bar inset each time
 * window insets are applied. The left, top and right padding stay as they are.
 */
package ceui.pixiv.ui.debug

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The constructor's mode only chooses a branch in onApplyWindowInsets, and extraBottomPx is in
 * pixels.
 */
class BottomInsetsPadding(private val extraBottomPx: Int, private val mode: Int) : OnApplyWindowInsetsListener {

    /**
     * Every mode sets the same bottom padding. For example, extraBottomPx 16 and a 48 system-bar
     * inset give 64.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The bottom padding is replaced on each call, not added to, so applying the same insets
        // again gives the same padding.
        when (mode) {
            0 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraBottomPx + bars.bottom)
            }
            1 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraBottomPx + bars.bottom)
            }
            2 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraBottomPx + bottom)
            }
            3 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraBottomPx + bottom)
            }
            else -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraBottomPx + bars.bottom)
            }
        }
        // The insets are returned unchanged and not consumed.
        return insets
    }
}
