package clicks

import android.view.View

/** Sets a click listener that runs [action] with the clicked view. */
object ViewClicks {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }
}
