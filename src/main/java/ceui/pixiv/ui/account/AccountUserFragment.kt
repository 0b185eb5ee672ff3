package ceui.pixiv.ui.account

import androidx.fragment.app.Fragment

/** One account's user; its "user" argument holds the user. */
class AccountUserFragment : Fragment()
