package sheets

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet of actions: the action picked is kept and runs once the sheet has been dismissed. */
open class ActionSheet : BottomSheetDialogFragment() {
    private var pendingAction: (() -> Any?)? = null

    fun setPendingAction(action: () -> Any?) {
        pendingAction = action
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }
}
