package ceui.lisa.fragments;

/**
 * Base of the settings pages: a data-bound screen whose rows show the stored settings.
 */
public abstract class BaseSettingsFragment<Layout extends c1.i> extends BaseFragment<Layout> {
}
