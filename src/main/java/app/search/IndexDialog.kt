package app.search

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DispatchingLambda

/**
 * Picks one of the "labels" (AppHelpers.newListDialog) with "selected" checked; the rows at
 * "headerIndices" are section headers and can't be picked. The choice goes to the fragment manager
 * that shows the dialog under "requestKey", as the int "idx".
 */
class IndexDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val labels = args.getStringArrayList("labels").orEmpty()
        val headers = args.getIntArray("headerIndices") ?: IntArray(0)
        val footer = args.getString("footerHint")
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setSingleChoiceItems(labels.toTypedArray(), args.getInt("selected")) { dialog, which ->
                if (which in headers) return@setSingleChoiceItems
                DispatchingLambda(which, this, 6).invoke(null)
            }
        if (!footer.isNullOrEmpty()) builder.setNeutralButton(footer, null)
        return builder.create()
    }
}
