package loading

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A modal "please wait" dialog with a message; the caller dismisses it when the work ends. */
object LoadingDialogs {
    fun show(fragment: Fragment, message: String): AlertDialog {
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setCancelable(false)
            .create()
        dialog.show()
        return dialog
    }
}
