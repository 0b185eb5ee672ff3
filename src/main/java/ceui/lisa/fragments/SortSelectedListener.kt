package ceui.lisa.fragments

import android.content.DialogInterface
import app.databinding.SettingsBindingBase2
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver

/**
 * Keeps the widget refresh interval picked in ChoiceClickListener's kind 0 dialog (values in
 * minutes and labels share indices) and shows its label in the row.
 */
class SortSelectedListener(
    val host: AppearanceSettingsFragment,
    val values: IntArray,
    val labels: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Shaft.sSettings.widgetInterval = values[which]
        SettingsSaver.save(Shaft.sSettings)
        (host.baseBind as SettingsBindingBase2).labelSixteenth.text = labels[which]
        dialog.dismiss()
    }
}
