package menu

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import detail.DetailAction
import viewer.ListCallback

/** The menu of a work shown in a pager: its one row runs the detail action. */
object ItemMenu {
    fun show(fragment: Fragment, target: MenuTarget, list: ListCallback, action: DetailAction) {
        val context = fragment.context ?: return
        val title = target.artwork.illust?.title ?: ""
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(arrayOf<CharSequence>(context.getString(android.R.string.ok))) { dialog, _ ->
                dialog.dismiss()
                action.run()
            }
            .show()
    }
}
