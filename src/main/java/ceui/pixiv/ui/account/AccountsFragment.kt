package ceui.pixiv.ui.account

import androidx.fragment.app.Fragment

/** The signed-in accounts. */
class AccountsFragment : Fragment()
