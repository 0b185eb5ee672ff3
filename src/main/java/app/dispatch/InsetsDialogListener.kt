/*
 * Serves three listener roles. It ignores events, pads a view by the insets it receives, and
 * dismisses a dialog when an item is selected. The companion sets a window's display cutout mode.
 */
package app.dispatch

import android.view.View
import android.view.WindowManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.callbacks.CallbackHost
import app.dialog.DialogItemListener
import app.dialog.DialogHandle
import app.events.Event
import app.events.EventListener
import app.screens.ScreenHost

/**
 * Handles insets and dialog dismissal
 */
class InsetsDialogListener(@JvmField val mode: Int) : DialogItemListener,
    OnApplyWindowInsetsListener, EventListener {

        override fun onEvent(event: Event) {}

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The view's padding is replaced, not added to, so any earlier padding is lost. Returning
        // the insets unchanged leaves them available to child views.
        val bars = insets.getInsets(647)  // system bars, display cutout and system overlays
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onSelected(dialog: DialogHandle) {
        // Every mode, listed or not, ends in dismiss(); branches 2, 12 and else only read a shared
        // host first.
        when (mode) {
            0 -> dialog.dismiss()
            2 -> {
                val shared = CallbackHost.shared
                dialog.dismiss()
            }
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            11 -> dialog.dismiss()
            12 -> {
                val shared = ScreenHost.shared
                dialog.dismiss()
            }
            else -> {
                val shared = ScreenHost.shared
                dialog.dismiss()
            }
        }
    }

    companion object {

        @JvmStatic
        fun setCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
            params.layoutInDisplayCutoutMode = mode
        }
    }
}
