package ceui.lisa.fragments

import android.content.DialogInterface
import app.ui.callbacks.SettingsStore
import ceui.pixiv.download.config.ConflictPolicy

/** Keeps the picked download conflict policy (options and the dialog's labels share indices) and shows it. */
class DownloadChoiceListener(
    val host: ChoiceFragment,
    val kind: Int,
    val options: Array<ConflictPolicy>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        SettingsStore.getInstance().setConflictPolicy(options[which])
        host.refreshSettings()
        dialog.dismiss()
    }
}
