package ceui.lisa.fragments

import android.view.View
import android.widget.TextView
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R

/**
 * The artwork page settings (作品页设置, fragment_settings_viewing, IllustDetailSettingsBinding): the
 * order of the artwork page's action buttons (Settings.defaultActionOrder, which
 * ShaftViewHelper.reorderFabViews reads: the layout's order, or the bookmark button first). Its
 * other rows show and stay unjoined: nothing reads what they would set.
 */
class ViewingSettingsFragment : BaseSettingsFragment<c1.i>() {

    override fun initLayout() {
        mLayoutID = R.layout.fragment_settings_viewing
    }

    override fun initView() {
        setTitle(R.string.settings_viewing)
        val labels = arrayOf(getString(R.string.settings_fab_default), getString(R.string.settings_fab_bookmark_first))
        val shown = rootView.requireViewById<TextView>(R.id.artwork_v3_fab_order_select)
        shown.text = labels[if (Shaft.sSettings.isDefaultActionOrder) 0 else 1]
        rootView.requireViewById<View>(R.id.artwork_v3_fab_order_rela).setOnClickListener {
            pick(labels, if (Shaft.sSettings.isDefaultActionOrder) 0 else 1) {
                Shaft.sSettings.isDefaultActionOrder = it == 0
                SettingsSaver.save(Shaft.sSettings)
                shown.text = labels[it]
            }
        }
    }
}
