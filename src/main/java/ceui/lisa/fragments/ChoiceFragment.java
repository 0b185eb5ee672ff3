package ceui.lisa.fragments;

/**
 * Base of the settings pages whose rows open choice dialogs (ChoiceClickListener kinds 1 and 2)
 * and switches (SettingToggleListener).
 */
public abstract class ChoiceFragment extends BaseSettingsFragment<c1.i> {

    /** Shows the rows' values again, after a dialog changed one. */
    public abstract void refreshSettings();
}
