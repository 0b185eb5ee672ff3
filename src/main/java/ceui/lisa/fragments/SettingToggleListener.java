/*
 * Listens to each settings switch, with the index fixed when the listener is created. Toggling
 * writes the flag into the shared settings object, shows a toast and persists the settings. Index
 * 5 also logs when switched on, and index 7 shows a restart prompt instead of the usual message.
 */
package ceui.lisa.fragments;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;
import common.AppContext;
import app.ai.upscale.CommonHelpers;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int settingIndex;
    public final ChoiceFragment fragment;

    public SettingToggleListener(ChoiceFragment fragment, int settingIndex) {
        this.settingIndex = settingIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Indexes 0 to 8 have their own cases; 9 and any other value, including negatives, fall to
        // default and set the tenth toggle.
        int index = this.settingIndex;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // The in-memory flag is set before saving, so it takes effect at once even though
                // the toast appears before the write to storage.
                Shaft.sSettings.setFirstToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 1:
                Shaft.sSettings.setSecondToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 2:
                Shaft.sSettings.setThirdToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 3:
                Shaft.sSettings.setFourthToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 4:
                Shaft.sSettings.setFifthToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 5:
                Shaft.sSettings.setSixthToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                // Only turning the switch on writes the log line; turning it off just saves.
                if (isChecked) {
                    ((Shaft) CommonHelpers.getApplication(fragment.requireContext())).logger.log("settings toggled on");
                    return;
                }
                return;
            case 6:
                Shaft.sSettings.setSeventhToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 7:
                Shaft.sSettings.setEighthToggle(isChecked);
                // This toggle shows the restart message instead of the generic toast, since the
                // change needs the app restarted.
                AppContext.showToast(fragment.getString(R.string.please_restart_app));
                SettingsSaver.save(Shaft.sSettings);
                return;
            case 8:
                Shaft.sSettings.setNinthToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
            default:
                // Also reached by any index the cases above do not cover.
                Shaft.sSettings.setTenthToggle(isChecked);
                AppContext.showToast(fragment.getString(R.string.string_428));
                SettingsSaver.save(Shaft.sSettings);
                return;
        }
    }
}
