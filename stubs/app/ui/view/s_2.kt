// Stands in for androidx.core's OnApplyWindowInsetsListener under the shipped build's name, with
// its method named j.
package app.ui.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** A window-insets listener whose [j] receives the insets that the view is given. */
interface s_2 : OnApplyWindowInsetsListener {

    /** Handles [insets] for [v] and returns the insets to pass on. */
    fun j(v: View, insets: WindowInsetsCompat): WindowInsetsCompat

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        j(v, insets)
}
