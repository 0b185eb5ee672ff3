package dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A single-choice list dialog: the labels with the item at checkedIndex checked; a tap calls the
 * listener with the item's index (the listener dismisses the dialog).
 */
class ListDialogBuilder(private val activity: Activity) {
    var checkedIndex: Int = -1
    private var labels: Array<out CharSequence> = emptyArray()
    private var listener: DialogInterface.OnClickListener? = null

    fun addItems(labels: Array<out CharSequence>, listener: DialogInterface.OnClickListener) {
        this.labels = labels
        this.listener = listener
    }

    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setSingleChoiceItems(labels, checkedIndex, listener)
        .show()
}
