package app.settings

import androidx.fragment.app.Fragment
import app.download2.ProviderFactory
import app.solbetor.SettingsViewModel

/**
 * A page of a tabbed screen that shares one SettingsViewModel with the pages beside it: the
 * activity's when the "legacy" argument is true, else the one of the fragment that holds the pager.
 */
class SettingsPageFragment : Fragment() {

    val settingsViewModel: SettingsViewModel by lazy {
        ProviderFactory(27, this)() as SettingsViewModel
    }
}
