package ceui.lisa.fragments

import android.widget.CompoundButton
import ceui.lisa.activities.Shaft
import ceui.pixiv.pshaft.R

/**
 * The bookmark settings (收藏设置, fragment_settings_bookmarks, FilterSettingsBinding): its ten
 * switches are the ten toggles of SettingToggleListener, in the layout's order; the eighth,
 * "follow the artist after bookmarking", is the setting that the bulk bookmark reads
 * (Settings.autoFollow). The other switches show and stay unjoined: nothing reads their toggles.
 */
class BookmarkSettingsFragment : ChoiceFragment() {

    override fun initLayout() {
        mLayoutID = R.layout.fragment_settings_bookmarks
    }

    override fun initView() {
        setTitle(R.string.settings_bookmarks)
        refreshSettings()
        rootView.requireViewById<CompoundButton>(R.id.auto_follow_after_star).setOnCheckedChangeListener(SettingToggleListener(this, 7))
    }

    override fun refreshSettings() {
        rootView.requireViewById<CompoundButton>(R.id.auto_follow_after_star).isChecked = Shaft.sSettings.autoFollow()
    }
}
