package dialogs

import app.dialog.DialogHandle
import app.dialog.DialogItemListener

/** A dialog action by [kind]; 24 closes the dialog. */
class DialogActions(@JvmField val kind: Int) : DialogItemListener {
    override fun onSelected(dialog: DialogHandle) {
        dialog.dismiss()
    }
}
