package ceui.lisa.fragments;

import android.content.DialogInterface;

import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.SettingsSaver;
import app.databinding.SettingsBindingBase;

/**
 * Dialog item listener of the download settings. Mode 0 sets the fourth option (the page
 * numbering, shown in page_index) and any other mode sets the third (the ugoira save format, shown
 * in ugoira_save_format). values and labels are parallel arrays indexed by the chosen item.
 */
public final class OptionPickerListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OptionSettingsFragment fragment;
    public final String[] values;
    public final String[] labels;

    public OptionPickerListener(OptionSettingsFragment fragment, String[] values, String[] labels, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        switch (mode) {
            case 0:
                Shaft.sSettings.setFourthOption(values[index]);
                ((SettingsBindingBase) fragment.baseBind).safeRadioTitle.setText(labels[index]);
                // Saved right after the in-memory change. Only mode 0 also calls refreshSettings.
                SettingsSaver.save(Shaft.sSettings);
                fragment.refreshSettings();
                dialog.dismiss();
                return;
            default:
                Shaft.sSettings.setThirdOption(values[index]);
                ((SettingsBindingBase) fragment.baseBind).storeAvatarCacheTitle.setText(labels[index]);
                SettingsSaver.save(Shaft.sSettings);
                dialog.dismiss();
                return;
        }
    }
}
