package ceui.lisa.fragments;

/**
 * Base of the settings pages whose options are picked in a dialog (OptionPickerListener); the page
 * shows the picked label and refreshes what depends on it in refreshSettings.
 */
public abstract class OptionSettingsFragment extends ChoiceFragment {
}
