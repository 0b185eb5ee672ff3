package ceui.lisa.fragments

import android.content.DialogInterface
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver

/** Keeps the picked page count (item index + 1) and tells the listener. */
class PageCountSelectedListener(
    val host: ChoiceFragment,
    val listener: PageCountListener,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Shaft.sSettings.pageCount = which + 1
        SettingsSaver.save(Shaft.sSettings)
        listener.onPageCount(which + 1)
        dialog.dismiss()
    }
}
