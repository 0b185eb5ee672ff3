/*
 * One listener class serves all three switches, told apart by which. Each change writes its flag
 * into the shared Shaft.sSettings object and then saves the whole object through SettingsSaver.
 */
package ceui.lisa.fragments;

import android.widget.CompoundButton;

import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.SettingsSaver;

/** The widget and debug switches: 0 debug, 1 hot widget, 2 proxy widget; kept at once. */
public final class WidgetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppearanceSettingsFragment fragment;
    public final int which;

    public WidgetCheckListener(AppearanceSettingsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (which) {
            case 0:
                Shaft.sSettings.setDebug(isChecked);
                break;
            case 1:
                Shaft.sSettings.setHotWidgetEnabled(isChecked);
                break;
            // Any which other than 0 or 1 also lands here and sets the proxy widget flag.
            default:
                Shaft.sSettings.setProxyWidgetEnabled(isChecked);
                break;
        }
        // Saving after every toggle keeps each switch's change stored at once.
        SettingsSaver.save(Shaft.sSettings);
    }
}
