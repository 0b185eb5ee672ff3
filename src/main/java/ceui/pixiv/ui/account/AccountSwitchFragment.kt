package ceui.pixiv.ui.account

import androidx.fragment.app.Fragment

/** Picks the account to switch to. */
class AccountSwitchFragment : Fragment()
