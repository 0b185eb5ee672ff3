/*
 * One listener type serves four switches, told apart by which. Each check change writes that one
 * flag into Shaft.sSettings and saves it.
 */
package ceui.lisa.fragments;

import android.widget.CompoundButton;

import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.SettingsSaver;

/** The appearance switches: 0 scroll to end, 1 immersive, 2 hot comments, 3 refresh event; kept at once. */
public final class AppearanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppearanceSettingsFragment fragment;
    public final int which;

    public AppearanceCheckListener(AppearanceSettingsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (which) {
            case 0:
                Shaft.sSettings.setScrollToEnd(isChecked);
                break;
            case 1:
                Shaft.sSettings.setImmersive(isChecked);
                break;
            case 2:
                Shaft.sSettings.setLoadHotComments(isChecked);
                break;
            // The default branch takes 3 and any other value, so an unexpected which changes the
            // refresh-event flag.
            default:
                Shaft.sSettings.setRefreshEvent(isChecked);
                break;
        }
        // The settings are saved after every change, so the choice is kept with no separate save
        // step.
        SettingsSaver.save(Shaft.sSettings);
    }
}
