package ui

import android.view.View

/** Click binding shared by list rows. */
object BindingAdapters {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
