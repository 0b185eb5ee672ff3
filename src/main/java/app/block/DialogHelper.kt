package app.block

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/** Small steps around the dialogs of a background job: dismissing, checking the host, errors. */
object DialogHelper {

    /** Dismisses [dialog] if it is showing; a dialog whose window is gone is left alone. */
    fun dismiss(dialog: Dialog) {
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                // The window was already detached with its activity.
            }
        }
    }

    /** Whether [activity] can still show something: neither finishing nor destroyed. */
    fun isAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** Shows the message of [error] (its class name when it has none) in a dialog over [activity]. */
    fun showError(activity: Activity, error: Throwable) {
        val message = error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
