package app.task

import android.widget.PopupWindow

/** A shown popup window that its owner (a menu row, a switch) can close. */
class PopupHandle(private val window: PopupWindow) {

    /** Dismisses the popup; closing one that is already gone does nothing. */
    fun close() {
        if (window.isShowing) window.dismiss()
    }
}
