package app.download.format

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ceui.pixiv.pshaft.R
import common.SwitchLambda

/**
 * Asks which [DownloadFormat] a download is written in. The choice goes to the parent fragment
 * (an app.illust.ValueReceiver) together with this dialog's tag, and the dialog closes.
 */
class DownloadFormatDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val formats = DownloadFormat.values()
        val labels = Array<CharSequence>(formats.size) { getString(formats[it].labelRes) }
        val onPicked = SwitchLambda(5, this)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.download_format_title)
            .setItems(labels) { _, which -> onPicked(formats[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val TAG = "DownloadFormatDialog"

        /** Opens the dialog over [parent], which receives the chosen format. */
        @JvmStatic
        fun show(parent: Fragment) {
            DownloadFormatDialog().show(parent.childFragmentManager, TAG)
        }
    }
}
